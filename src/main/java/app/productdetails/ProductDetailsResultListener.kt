package app.productdetails

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.actions.ChildAction
import app.coroutines.CoroutineLauncher
import app.results.ActivityResult
import app.results.OnResultListener
import app.util.ContentUtils
import com.elmerio.features.store.productDetails.ProductDetailsFragment

/**
 * Receives activity and fragment results for [ProductDetailsFragment]; [variant] selects the handling.
 */
class ProductDetailsResultListener(
    private val fragment: ProductDetailsFragment,
    private val variant: Int
) : OnResultListener, FragmentResultListener {

    override fun onResult(result: Any?) {
        when (variant) {
            0 -> {
                // Returns early when the activity result carries no uri or the fragment has no
                // context.
                val data = (result as ActivityResult).data?.data ?: return
                val context = fragment.context ?: return
                val file = ContentUtils.getFileFromUri(context, data)
                CoroutineLauncher.launch(
                    fragment.lifecycleScope,
                    null,
                    null,
                    PickedFileCoroutine(context as dagger.hilt.android.internal.managers.j_2, file, fragment),
                    3
                )
            }

            else -> {
                // Variants other than 0 expect a nullable Uri; a null uri is ignored.
                val uri = result as Uri?
                if (uri != null) {
                    CoroutineLauncher.launch(fragment.lifecycleScope, null, null, UriCoroutine(fragment, uri), 3)
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (variant) {
            // Only variant 2 reads a child action; every other variant launches the generic
            // fragment-result coroutine.
            2 -> {
                val action = (
                    if (Build.VERSION.SDK_INT >= 33) com.adjust.sdk.a_2.p(result) as Parcelable?
                    else result.getParcelable<Parcelable>("child_cation")
                    ) as ChildAction?
                if (action != null) {
                    fragment.handleChildAction(action)
                }
            }

            else -> {
                CoroutineLauncher.launch(fragment.lifecycleScope, null, null, FragmentResultCoroutine(fragment), 3)
            }
        }
    }
}
