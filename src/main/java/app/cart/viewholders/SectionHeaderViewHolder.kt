/*
 * Displays the cart's coupon field inside an outlined, rounded card. The constructor styles the
 * card and tints the label and the action button with the primary color. bind fills the field from
 * the current coupon, sets whether it can be edited, and points the action click at one of the
 * three callbacks, which are assigned from outside.
 */
package app.cart.viewholders

import helpers.getWord
import com.elmerio.models.LanguageWords
import com.elmerio.models.CartModel
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FormFieldBinding2
import android.view.View
import android.view.ViewGroup
import app.util.DimensionUnit
import app.util.DisplayUtils
import app.util.LayoutSize
import app.util.UiFactory

class SectionHeaderViewHolder(val binding: FormFieldBinding2) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Any callback left null makes its click case do nothing.
     */
    var itemStyle: (() -> Unit)? = null
    var sectionStyle: ((Any?) -> Unit)? = null
    var iconStyle: (() -> Unit)? = null

    init {
        with(binding.root) {
            layoutParams = ViewGroup.MarginLayoutParams(LayoutSize.FILL.value, LayoutSize.WRAP.value)
            val backgroundColor = DisplayUtils.getThemeColor(this, 2131100976)
            val strokeColor = DisplayUtils.getThemeColor(this, 2131099695)
            background = UiFactory.createRoundedDrawable(
                DisplayUtils.dpToPx(1.5f),
                strokeColor,
                DisplayUtils.applyDimensionUnit(8.0f, DimensionUnit.DP),
                backgroundColor,
            )
        }
        binding.labelView.setTextColor(DisplayUtils.primaryColor())
        val primaryColor = DisplayUtils.primaryColor()
        binding.helperIconText.apply {
            setTitleColor(primaryColor)
            setIconColor(DisplayUtils.primaryColor())
        }
    }

    /**
     * The coupon row: the applied coupon with its remove action ([itemStyle]), or the field to
     * type one, applied with [sectionStyle] ([iconStyle] when the field is empty). A coupon can
     * be applied only while no loyalty prize is on the cart ([noPrize]).
     */
    fun bind(coupon: CartModel.Coupon?, noPrize: Boolean, languageWords: LanguageWords) {
        binding.labelView.text = languageWords.pages.cart["coupon"] as? String ?: languageWords.getWord("coupon")
        binding.editText.setText(coupon?.name ?: "")
        // Locked while a coupon is applied, so the shown coupon name can't be edited, and also
        // while a loyalty prize is present.
        binding.editText.isEnabled = coupon == null && noPrize
        binding.helperIconText.setTitle(if (coupon == null) languageWords.getWord("apply") else languageWords.getWord("remove"))
        // Replaced on every bind, so a click sees the coupon from the latest bind, while the typed
        // code is read at click time, not at bind time.
        binding.helperIconText.setOnClickListener {
            // Input made of spaces only trims to empty and goes to iconStyle.
            val code = binding.editText.text?.toString().orEmpty().trim()
            when {
                coupon != null -> itemStyle?.invoke()
                code.isEmpty() -> iconStyle?.invoke()
                else -> sectionStyle?.invoke(code)
            }
        }
    }
}
