package app.cart.viewholders

import app.cart.CartFragmentAction
import app.databinding2.ImageTextActionsBinding
import app.util.DimensionUnit
import app.util.LayoutSize
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.toSizeSpecWithDefaults
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R

/**
 * Holds a bordered info card whose colours are fixed once at construction, so each view is styled
 * only once while the holder is recycled.
 */
class InfoCardViewHolder(val binding: ImageTextActionsBinding) : RecyclerView.ViewHolder(binding.root) {

    var innerAdapter: CartFragmentAction? = null
    var secondaryAdapter: CartFragmentAction? = null


    init {
        binding.root.apply {
            layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)
        }

        binding.contentLayout.run {
            // The corner radius is converted from 8dp to pixels here, while the stroke width below
            // uses dpToPx; both give device pixels.
            val cardCorners = 8f.applyDimensionUnit(DimensionUnit.DP)

            // Colors are resolved from the root view
            background = UiFactory.createRoundedDrawable(
                cornerRadii = cardCorners,
                strokeWidth = 1.5f.dpToPx(),
                backgroundColorRes = binding.root.getThemeColor(R.color.background),
                strokeColor = binding.root.getThemeColor(R.color.level_3)  // Border color
            )
        }

        // The image area gets the surface colour as a backdrop, which stays visible until an image
        // covers it.
        binding.imageView.apply {
            setBackgroundColor(getThemeColor(R.color.surface))
        }

        binding.firstTextWithIcon.apply {
            setTitleColor(getPrimaryColor())
            setIconColor(getPrimaryColor())
        }
    }
}
