package app.cart.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FormFieldBinding2
import app.cart.CartActionLambda
import app.cart.CartFragmentAction
import app.productdetails.SheetActionLambda
import app.util.DimensionUnit
import app.util.DisplayUtils
import app.util.LayoutSize
import app.util.UiFactory

class SectionHeaderViewHolder(val binding: FormFieldBinding2) : RecyclerView.ViewHolder(binding.root) {
    var itemStyle: CartFragmentAction? = null
    var sectionStyle: CartActionLambda? = null
    var iconStyle: SheetActionLambda? = null

    init {
        with(binding.root) {
            // The root gets margin layout params, so it fills the width and wraps its content
            // height.
            layoutParams = DisplayUtils.createMarginLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            val backgroundColor = DisplayUtils.getThemeColor(this, 2131100976)
            val strokeColor = DisplayUtils.getThemeColor(this, 2131099695)
            // The background is a rounded shape with a 1.5dp stroke and an 8dp corner radius,
            // using two theme colors.
            background = UiFactory.createRoundedDrawable(
                DisplayUtils.dpToPx(1.5f),
                strokeColor,
                DisplayUtils.applyDimensionUnit(8.0f, DimensionUnit.DP),
                backgroundColor,
            )
        }
        // The label, title and icon all take the primary color, which is read once for each call.
        binding.labelView.setTextColor(DisplayUtils.primaryColor())
        val primaryColor = DisplayUtils.primaryColor()
        binding.helperIconText.apply {
            setTitleColor(primaryColor)
            setIconColor(DisplayUtils.primaryColor())
        }
    }
}
