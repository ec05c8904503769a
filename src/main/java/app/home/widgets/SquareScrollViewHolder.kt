/*
 * Sizes a price card once, when its holder is created. For any scroll direction other than
 * horizontal, null included, the card fills the parent's width; for horizontal scrolling its width
 * is the screen width over 3.5, or 4.5 on tablets. The height always wraps content.
 */
package app.home.widgets

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PriceBinding
import app.util.LayoutSize
import app.util.getScreenSize
import app.util.isTablet
import app.util.toSizeSpecWithDefaults
import com.elmerio.models.HomePageModel

class SquareScrollViewHolder(val binding:PriceBinding,scrollDirection: HomePageModel.SquareScrollType?) : RecyclerView.ViewHolder(binding.root) {

    init {
        if(scrollDirection != HomePageModel.SquareScrollType.Horizontal) {
            binding.root.layoutParams = toSizeSpecWithDefaults(
                widthSize = LayoutSize.FILL,
                heightSize = LayoutSize.WRAP
            )
        }else
        {
            var displaySize = 3.5
            if (binding.root.context.isTablet()) displaySize = 4.5
            val width = getScreenSize().width / displaySize
            binding.root.layoutParams = toSizeSpecWithDefaults(
                heightSize = LayoutSize.WRAP,
                width = width.toInt()
            )
        }

    }

}
