/*
 * Sets up a list row that shows one banner image whose height follows its own laid-out width, with
 * corners rounded or square according to the category design's banner frame setting.
 */
package app.categories3

import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.CallbackDispatcher
import app.databinding2.ShapeImageBinding
import app.util.DimensionUnit
import app.util.SizeMode
import app.util.applyDimensionUnit
import app.util.setRadius
import app.util.toSizeSpecWithDefaults
import com.elmerio.models.CustomCategoriesModel

class BannerCategoryHolder(
    val binding: ShapeImageBinding,
    design: CustomCategoriesModel.CategoriesDesign
) : RecyclerView.ViewHolder(binding.root) {

    var payload: CallbackDispatcher? = null

    init {
        with(binding.shapeImage) {
            // height is derived from the laid-out width
            doOnLayout {
                // The width is known only after layout, and the height comes out as 0.4375 of it:
                // a 1000 px wide image gets 1000 - 562.5 = 437.5, truncated to 437 px.
                val viewWidth = width.toFloat()
                layoutParams = toSizeSpecWithDefaults(
                    widthRatio = SizeMode.FILL,
                    internalHeight = (viewWidth - 0.5625f * viewWidth).toInt()
                )
            }
            // Only the Round frame type gives a 16 dp radius; any other frame type leaves all four
            // corners square.
            val radiusPx = when (design.selectedBannerFrameEdges) {
                CustomCategoriesModel.FrameType.Round -> applyDimensionUnit(16f, DimensionUnit.DP)
                else -> 0f
            }
            setRadius(radiusPx, radiusPx, radiusPx, radiusPx)
        }
    }
}
