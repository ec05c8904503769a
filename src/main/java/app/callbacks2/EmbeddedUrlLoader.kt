/*
 * Loads the fragment's current URL into the embedded web view with "&embedded=" appended, or
 * dismisses the sheet when no URL is set.
 */
package app.callbacks2

import app.databinding2.WebIconBinding
import com.elmerio.features.store.cart.subControllers.DateWebViewSheetFragment
import kotlinx.coroutines.CoroutineScope

internal class EmbeddedUrlLoader(
    private val scope: CoroutineScope,
    private val fragment: DateWebViewSheetFragment,
    private val binding: WebIconBinding
) {
    fun run() {
        scope.run {
            val url = fragment.webViewUrl.value
            if (url != null) {
                binding.webView.loadUrl("$url&embedded=")
            } else {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

}
