/*
 * Serves as the click callback for one home page section. The mode picks the label sent to the
 * host's tracking listener, and then the host opens the model's link at an item index. Modes 0, 1
 * and any other value expect a View and use index 0. Modes 2 and 3 expect the tapped item's Int
 * position.
 */
package app.home.adapter

import android.view.View
import com.elmerio.models.HomePageModel

class HomeSectionAction(private val host: HomePageAdapter,
                        private val model: HomePageModel, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg1: Any?) {
        when (mode) {
            0 -> {
                (arg1 as View)
                // If adapterListener is null, tracking is skipped but handleItemLink still runs.
                host.adapterListener?.trackHomeComponentClick("Promotion")
                host.handleItemLink(model, 0)
            }
            1 -> {
                (arg1 as View)
                host.adapterListener?.trackHomeComponentClick("FixedBanner")
                host.handleItemLink(model, 0)
            }
            2 -> {
                // The cast throws ClassCastException unless the caller passes an Int, such as the
                // wrapped index from PhotoSliderAdapter.
                val position = arg1 as Int
                host.adapterListener?.trackHomeComponentClick("PhotosSlider")
                host.handleItemLink(model, position)
            }
            3 -> {
                val position = arg1 as Int
                host.adapterListener?.trackHomeComponentClick("SquarePhotos")
                host.handleItemLink(model, position)
            }
            else -> {
                (arg1 as View)
                host.adapterListener?.trackHomeComponentClick("SpecialOfferCounter")
                host.handleItemLink(model, 0)
            }
        }
    }
}
