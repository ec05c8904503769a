/*
 * Draws a delivery option card whose look switches between selected and unselected. Init inflates
 * the layout and gives the card a white, 8dp-rounded background with a 1dp light border. It also
 * gives the check icon a faded, heavily rounded backdrop in a lightened theme primary color.
 * setSelectedState then shows the check only when selected and replaces the whole background
 * drawable: a 2dp border filled with primary when selected, the init look when not.
 */
package com.elmerio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.UiFactory
import com.elmerio.batonia.R
import databinding.ViewDeliveryTypeBinding
import app.util.dpToPx
import app.util.dpToPxFloat
import extensions.getColorFromRes
import extensions.getDefaultTextColor
import extensions.getThemePrimaryColor
import extensions.setViewVisible
import extensions.showView
import helpers.lighten
import layouts.createLayoutParams

class DeliveryTypeView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    var binding: ViewDeliveryTypeBinding

    init {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?)!!
        binding = ViewDeliveryTypeBinding.inflate(
            inflater,
            this,
            false
        )
        layoutParams = createLayoutParams(1, 2)
        addView(binding.root)

        // Set delivery type container border
        background = UiFactory.createRoundedDrawable(
            strokeWidth = dpToPx(1f),
            strokeColor = getColorFromRes(R.color.lighter_border3, this),
            fillColor = getColorFromRes(R.color.white, this),
            radius = dpToPxFloat(8f)
        )

        // Set delivery check icon background.
        binding.icCheck.background = UiFactory.createRoundedDrawable(
            radius = dpToPxFloat(180f),
            fillColor = getThemePrimaryColor().lighten()
        )
        // Drawable alpha runs from 0 to 255, so 35 leaves the backdrop about 14% opaque (35 / 255
        // ≈ 0.137); setSelectedState never resets it.
        binding.icCheck.background.alpha = DISABLED_ALPHA
    }

    fun setSelectedState(isSelected: Boolean) {
        // Visibility follows isSelected, so the check shows only on the selected card.
        binding.icCheck.setViewVisible(isSelected)
        if (isSelected) {
            binding.tvDeliveryIcon.showView()
            binding.tvDeliveryName.showView()
            // Stroke and fill share the primary color, so the 2dp border cannot be told apart from
            // the fill.
            background = UiFactory.createRoundedDrawable(
                strokeWidth = dpToPx(2f),
                strokeColor = getThemePrimaryColor(),
                fillColor = getThemePrimaryColor(),
                radius = dpToPxFloat(8f)
            )
        } else {
            // Unselected resets both text colors, while the selected branch only makes the texts
            // visible and leaves their color untouched.
            binding.tvDeliveryIcon.setTextColor(getDefaultTextColor())
            binding.tvDeliveryName.setTextColor(getColorFromRes(R.color.default_text_color, this))
            background = UiFactory.createRoundedDrawable(
                strokeWidth = dpToPx(1f),
                strokeColor = getColorFromRes(R.color.lighter_border3, this),
                fillColor = getColorFromRes(R.color.white, this),
                radius = dpToPxFloat(8f)
            )
        }
    }

    companion object {
        const val DISABLED_ALPHA = 35
    }
}
