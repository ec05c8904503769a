/*
 * Serves as a callback of the image zoom sheet, with its action chosen by mode. Mode 0 closes the
 * sheet, and any other mode opens a 3D viewer sheet for the given image inside the zoom sheet's
 * child fragment manager.
 */
package app.productdetails.media

import android.os.Bundle
import android.view.View
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.models.BaseProduct

class ZoomSheetLambda(
    private val fragment: ImageSliderZoomSheetFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a View argument; the cast throws for anything else.
                p1 as View
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                val image = p1 as BaseProduct.Image?
                image?.let {
                    val bottomSheet = Image3dBottomSheetFragment()
                    val args = Bundle().apply {
                        // The 3D image url goes in as html_body, or an empty string when it is
                        // missing. A null image opens nothing.
                        putString(
                            "html_body",
                            image.threeDImage_url ?: ""
                        )
                    }
                    bottomSheet.arguments = args
                    bottomSheet.show(
                        fragment.childFragmentManager,
                        Image3dBottomSheetFragment::class.java.name
                    )
                }
            }
        }
    }
}
