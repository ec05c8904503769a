/*
 * Styles an article card once, when its holder is created: a dark gradient goes on the background
 * view, the container and article image share one 8 dp corner radius, the first icon-text view
 * gets its icon, and the root gets a fixed width with wrapping height.
 */
package app.home.widgets

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseCardBinding
import app.util.DimensionUnit
import app.util.ImageLoader
import app.util.LayoutSize
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.getCornerRadiiForLocale
import app.util.getScreenSize
import app.util.toPixels
import app.util.toSizeSpecWithDefaults
import com.elmerio.views.widgets.ElmerioTextWithIconView

class ArticleViewHolder(val binding:BaseCardBinding) : RecyclerView.ViewHolder(binding.root) {

    init {

        val radius = applyDimensionUnit(8f, DimensionUnit.DP)

        // fully transparent at the top, darkening to opaque black at the bottom
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                0,
                0x40000000,
                0xBF000000.toInt(),
                0xFF000000.toInt()
            )
        )
        // The helper gets zero for its first two corners and the 8 dp radius for the last two, so
        // the gradient is rounded on that pair only.
        gradientDrawable.cornerRadii = getCornerRadiiForLocale(0f,0f,radius,radius)
        binding.background.background = gradientDrawable


        val backgroundDrawable = UiFactory.createRoundedDrawable(
            radius = radius,
            fillColor = -1
        )
        // A fill of -1 is the color int 0xFFFFFFFF, opaque white.
        binding.container.background = backgroundDrawable

        ImageLoader.setCornerRadii(binding.ivArticleImage, radius, radius, radius, radius)

        ElmerioTextWithIconView.setupIcon(binding.firstIconText)

        // the card takes 70% of the screen width
        val width = getScreenSize().width
        // On a 1080 px screen this is 1080 - 324 = 756, passed through toPixels.
        binding.root.layoutParams = toSizeSpecWithDefaults(
            heightSize = LayoutSize.WRAP,
            width = (width.toFloat() - (width * 0.3).toFloat()).toPixels()
        )

    }


}
