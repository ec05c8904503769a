/*
 * Bottom sheet that lists sort options as radio buttons built in code. onCreateView inflates the
 * sheet layout. onViewCreated then fills its RadioGroup with one AppCompatRadioButton per entry of
 * sortOptions, in list order, and preselects one from selectedOptionId. After all buttons are
 * added, it hands this fragment, which holds sortOptions and onSortSelected, to a
 * RadioGroupCheckListener.
 */
package com.elmerio.controller.fragments.sub.productsCategory

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.batonia.R
import com.elmerio.model.components.ProductsCategory
import a7.ViewUtils
import d.AppUtils
import ei.RadioGroupCheckListener
import java.util.Locale

class SortingBottomSheetFragment(val sortOptions: ArrayList<ProductsCategory.SortOption>, val onSortSelected: (ProductsCategory.SortOption) -> Unit, val selectedOptionId: String?) : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_fragment_sorting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)
        radioGroup.orientation = LinearLayout.VERTICAL
        radioGroup.layoutDirection = if (Locale.getDefault().language == "ar") {
            View.LAYOUT_DIRECTION_LTR
        } else {
            View.LAYOUT_DIRECTION_RTL
        }
        val colorStateList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(ViewUtils.primaryColor()))
        var index = 0
        sortOptions.forEach { option ->
            val radioButton = AppCompatRadioButton(context, null)
            // The view id is the option's position in sortOptions (0, 1, 2, ...), so a checked id
            // can be used as an index back into the list.
            radioButton.id = index
            ViewUtils.applyButtonStyle(radioButton, 0)
            val padding = ViewUtils.dpToPxInt(radioButton, 6f)
            radioButton.setPadding(padding, padding, padding, padding)
            // With no selectedOptionId, the first button is checked. Otherwise only buttons whose
            // option.id equals it are checked, and none are if nothing matches. Example: ids a, b,
            // c with selectedOptionId "b" checks the second button.
            if (index == INITIAL_INDEX && selectedOptionId == null) {
                radioButton.isChecked = true
            } else if (selectedOptionId != null) {
                if (selectedOptionId == option.id) {
                    radioButton.isChecked = true
                }
            }
            radioButton.setTextColor(0xFF333333.toInt())
            radioButton.supportButtonTintList = colorStateList
            radioButton.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            radioButton.layoutParams = AppUtils.createLayoutParams(1, 2, 0, 0, 12)
            radioButton.text = option.name.orEmpty()
            radioGroup.addView(radioButton)
            index++
        }
        // This runs after the loop. RadioGroup records a checked button as its checked id when the
        // button is added, and since no listener is attached yet, that preselection does not reach
        // RadioGroupCheckListener.
        radioGroup.setOnCheckedChangeListener(RadioGroupCheckListener(this))
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
