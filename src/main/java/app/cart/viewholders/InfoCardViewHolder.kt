package app.cart.viewholders

import helpers.getWord
import androidx.core.view.isVisible
import com.elmerio.models.LanguageWords
import com.elmerio.models.CartModel
import android.view.View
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

    var innerAdapter: (() -> Unit)? = null
    var secondaryAdapter: (() -> Unit)? = null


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

    /**
     * The loyalty card: the customer's points and the prize they buy; its first action exchanges
     * the points for the prize ([innerAdapter]), the second takes it off ([secondaryAdapter]).
     * Points can be exchanged only while no coupon is on the cart ([noCoupon]).
     */
    fun bind(loyaltyProgram: CartModel.LoyaltyProgram?, noCoupon: Boolean, languageWords: LanguageWords) {
        val prize = loyaltyProgram?.prize
        binding.titleText.text = "${loyaltyProgram?.points ?: 0} ${languageWords.getWord("points")}"
        binding.subtitleText.text = prize?.name ?: ""
        binding.firstActionView.setTitle(languageWords.getWord("exchange_points"))
        binding.firstActionView.isVisible = noCoupon && prize != null
        binding.firstActionView.setOnClickListener { innerAdapter?.invoke() }
        binding.secondActionView.text = languageWords.getWord("remove")
        binding.secondActionView.setOnClickListener { secondaryAdapter?.invoke() }
        binding.secondActionView.isVisible = prize != null
    }
}

/** The card's first action as the holder names it. */
private val ImageTextActionsBinding.firstTextWithIcon get() = firstActionView
