/*
 * Receives both activity results and fragment results for the product details fragment through a
 * single class. The variant decides how each result is read. For activity results, variant 0 turns
 * a picked content URI into a file and launches a coroutine with it, and any other variant treats
 * the result as a Uri. For fragment results, variant 2 takes a ChildAction from the bundle and
 * passes it to the fragment. Any other variant launches a coroutine without reading the bundle.
 */
package app.productdetails

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.actions.ChildAction
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.ContentUtils
import com.elmerio.features.store.productDetails.ProductDetailsFragment

/**
 * Receives activity and fragment results for [ProductDetailsFragment]; [variant] selects the handling.
 */
class ProductDetailsResultListener(
    private val fragment: ProductDetailsFragment,
    private val variant: Int
) : ActivityResultCallback<Any?>, FragmentResultListener {

    override fun onActivityResult(result: Any?) {
        when (variant) {
            0 -> {
                // The handler returns without effect when the result has no data URI or the
                // fragment has no context.
                val data = (result as ActivityResult).data?.data ?: return
                val context = fragment.context ?: return
                val file = ContentUtils.getFileFromUri(context, data)
                fragment.lifecycleScope.launch(
                    block = PickedFileCoroutine(context as dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper, file, fragment)
                )
            }

            else -> {
                val uri = result as Uri?
                if (uri != null) {
                    fragment.lifecycleScope.launch(block = UriCoroutine(fragment, uri))
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (variant) {
            2 -> {
                // On API 33 and above the typed getParcelable is used, and older versions use the
                // untyped call and cast its result; a missing entry yields null and is ignored.
                val action = (
                    if (Build.VERSION.SDK_INT >= 33) result.getParcelable("child_cation", ChildAction::class.java)
                    else result.getParcelable<Parcelable>("child_cation")
                    ) as ChildAction?
                if (action != null) {
                    fragment.handleChildAction(action)
                }
            }

            else -> {
                // The request key and bundle are not read here; every such result launches the
                // same coroutine.
                fragment.lifecycleScope.launch(block = FragmentResultCoroutine(fragment))
            }
        }
    }
}
