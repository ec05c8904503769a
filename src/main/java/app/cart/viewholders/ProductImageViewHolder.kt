package app.cart.viewholders

import helpers.getWord
import com.elmerio.models.LanguageWords
import android.view.View
import app.databinding2.ProductInfoBinding2
import app.util.DimensionUnit
import app.util.LayoutSize
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.codePointToString
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.toSizeSpecWithDefaults
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import java.util.Locale

/**
 * A ViewHolder that sets up the layout, backgrounds and icon of a product info card.
 */
class ProductImageViewHolder(val binding: ProductInfoBinding2) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Icon-circle card whose style is set once at construction.
     */
    var imageAdapter: (() -> Unit)? = null

    init {
        // Set the layout parameters to fill the width and wrap the height
        binding.root.apply {
            layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

            background = UiFactory.createRoundedDrawable(
                strokeColor = getThemeColor(R.color.level_3),
                backgroundColorRes = getThemeColor(R.color.background),
                strokeWidth = 1.5f.dpToPx(),
                cornerRadii = 8f.applyDimensionUnit(DimensionUnit.DP),
            )
        }
        binding.iconView.apply {
            // A 120dp radius is larger than half of a small icon, so the background draws as a
            // circle or pill.
            background = UiFactory.createRoundedDrawable(
                cornerRadii = 120f.applyDimensionUnit(DimensionUnit.DP),
                backgroundColorRes = binding.root.getThemeColor(R.color.surface)
            )
        }
        binding.iconTextView.apply {
            setTitleColor(getPrimaryColor())
            setIconColor(getPrimaryColor())
            // Arabic layouts read right to left, so a different icon glyph is picked for them; the
            // locale is read only when the holder is built, not on every bind.
            setIcon(if (Locale.getDefault().language == "ar") (0xea64).codePointToString else (0xea6E).codePointToString)
        }

    }

    /** The buy-as-gift row: its title and text; a tap opens the gifting steps ([imageAdapter]). */
    fun bind(languageWords: LanguageWords) {
        binding.titleView.text = languageWords.getWord("buy_as_gift")
        binding.subtitleView.text = languageWords.getWord("send_as_gift")
        binding.root.setOnClickListener { imageAdapter?.invoke() }
    }
}
