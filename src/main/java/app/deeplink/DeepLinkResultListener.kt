/*
 * Receives AppsFlyer deep link results. When a link is found, it turns its product or category
 * value into a DeepLinking posted through the activity's fragment manager under deep_linking;
 * other statuses post nothing.
 */
package app.deeplink

import androidx.core.os.bundleOf
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.DeepLinking
import java.util.Objects

class DeepLinkResultListener(val activity: MainActivity) : DeepLinkListener {
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                val deepLinkObj: DeepLink = deepLinkResult.deepLink
                // Product takes precedence. Category is used only when product is absent, and an
                // empty string when both are absent.
                var deepLinkValue: String? = deepLinkObj.getStringValue("product")
                if (deepLinkValue == null) {
                    deepLinkValue = deepLinkObj.getStringValue("category")
                    if (deepLinkValue == null) deepLinkValue = ""
                }
                val isProduct = !deepLinkObj.getStringValue("product")
                    .isNullOrEmpty()
                // An empty value posts nothing; this includes an empty product even when a
                // category is set.
                if (deepLinkValue?.isNotEmpty() == true) {
                    // The first character is dropped before parsing: p123 gives id 123. A value
                    // whose rest is not numeric is passed whole as decodeId.
                    val linking = deepLinkValue.substring(1).toLongOrNull()?.let {
                        DeepLinking(type = if (isProduct) DeepLinking.DeepLinkType.ProductDetails else DeepLinking.DeepLinkType.Category,
                            id = it)
                    } ?: DeepLinking(type = if (isProduct) DeepLinking.DeepLinkType.ProductDetails else DeepLinking.DeepLinkType.Category,
                        decodeId = deepLinkValue)
                    activity.supportFragmentManager.setFragmentResult(
                        "deep_linking",
                        bundleOf(Pair("deep_linking", linking))
                    )
                }
            }
            DeepLinkResult.Status.NOT_FOUND -> {}
            DeepLinkResult.Status.ERROR -> {
                Objects.toString(deepLinkResult.error)
            }
        }
    }

}
