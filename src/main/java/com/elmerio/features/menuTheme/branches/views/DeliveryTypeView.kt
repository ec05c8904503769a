/*
 * A selectable delivery-option card: a rounded, bordered ConstraintLayout that wraps an
 * IconTextBinding, whose check mark, glyph and label are reached through the private aliases at
 * the end. init gives the card its unselected look. setSelected forwards to updateSelection, which
 * shows or hides the check mark and swaps text colours and background between the selected and
 * unselected styles. setDeliveryType fills the glyph and label, independent of selection.
 */
package com.elmerio.features.menuTheme.branches.views

import app.databinding2.IconTextBinding
import app.util.AppStyleConfig
import app.util.DimensionUnit
import app.util.SizeMode
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.applyThemeTextColor
import app.util.darkenColor
import app.util.dpToPx
import ui.primaryColor
import app.util.getThemeColor
import app.util.toSizeSpecWithDefaults
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

class DeliveryTypeView(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {
    /**
     * Inflated with attachToRoot true, so the card's views become direct children of this layout.
     */
    var binding: IconTextBinding =
        IconTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Fills the parent's width and wraps its height.
        layoutParams = toSizeSpecWithDefaults(SizeMode.FILL, SizeMode.WRAP)
        // Same drawable as the unselected branch of updateSelection; the two must stay alike, or
        // deselecting would change the look of a card that was never selected.
        background =
            UiFactory.createRoundedDrawable(
                1f.dpToPx(),
                getThemeColor(2131099888),
                8f.applyDimensionUnit(DimensionUnit.DP),
                getThemeColor(2131100976),
            )
        binding.leadingIcon.background =
            UiFactory.createRoundedDrawable(
                fillColor = AppStyleConfig.baseColor.darkenColor(0.93f),
                radius = 180f.applyDimensionUnit(DimensionUnit.DP),
            )
        // Faint tinted circle behind the check icon
        binding.leadingIcon.background.alpha = 35
    }

    /**
     * Selected: check mark shown, both texts themed, and a drawable built with 2 dp and the base
     * colour in both colour slots. Unselected: check mark gone (isVisible false means GONE), fixed
     * colours, and the same drawable as init with 1 dp.
     */
    fun updateSelection(selected: Boolean) {
        binding.leadingIcon.isVisible = selected
        background =
            if (selected) {
                binding.trailingIcon.applyThemeTextColor()
                binding.textView.applyThemeTextColor()
                UiFactory.createRoundedDrawable(
                    2f.dpToPx(),
                    AppStyleConfig.baseColor,
                    8f.applyDimensionUnit(DimensionUnit.DP),
                    AppStyleConfig.baseColor,
                )
            } else {
                binding.trailingIcon.setTextColor(primaryColor)
                binding.textView.setTextColor(getThemeColor(2131099754))
                UiFactory.createRoundedDrawable(
                    1f.dpToPx(),
                    getThemeColor(2131099888),
                    8f.applyDimensionUnit(DimensionUnit.DP),
                    getThemeColor(2131100976),
                )
            }
    }

    /** The branches screen marks the chosen option selected (`BranchesFragment`); the card shows it. */
    override fun setSelected(selected: Boolean) {
        // super runs first, so the view's selected state is updated before the restyle.
        super.setSelected(selected)
        updateSelection(selected)
    }

    /** Shows the option's glyph [icon] (an icon-font character) and its [title]. */
    fun setDeliveryType(icon: String, title: String?) {
        // The glyph is shown as text; a null title clears the label.
        binding.trailingIcon.text = icon
        binding.textView.text = title
    }
}

// The icon-text card's views under this option card's names: the check mark, the delivery glyph
// and the label.
private val IconTextBinding.leadingIcon: ElmerioIcons get() = icons
private val IconTextBinding.trailingIcon: ElmerioTextView get() = subtitleText
private val IconTextBinding.textView: ElmerioTextView get() = titleText
