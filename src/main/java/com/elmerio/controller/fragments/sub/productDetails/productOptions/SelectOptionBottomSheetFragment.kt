/*
 * Builds one row per value of a product option decoded from JSON arguments and reports the user's
 * choices through two caller-set callbacks. The base class calls `onDataReady`, which reads the
 * option and the previously chosen value, clears old rows, and writes the header. In radio mode it
 * adds radio buttons and sends each new choice, with the old one, to `onOptionSelected`. In
 * checkbox mode each click sends the value and its new state to `onOptionChecked`. If a callback
 * is left null, choices are not reported.
 */
package com.elmerio.controller.fragments.sub.productDetails.productOptions

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.model.components.ProductOption
import com.elmerio.utils.BaseViewModel
import databinding.BottomSheetFragmentSelectOptionBinding
import helpers.createLayoutParams
import helpers.fromJson
import textutils.appendColored
import viewutils.applyStyle
import app.util.dpToPx
import viewutils.getAccentColor

class SelectOptionBottomSheetFragment : NewBaseBottomSheetFragment<BaseViewModel, BottomSheetFragmentSelectOptionBinding>() {


    /**
     * A missing or absent argument yields an empty `ProductOption`, whose null `values` leads to
     * no rows being added.
     */
    private val option by lazy { arguments?.getString("arg_list_of_options")?.fromJson<ProductOption>() ?: ProductOption() }
    /**
     * `true` only applies when there is no arguments bundle. A bundle without the key gives
     * `false` from `getBoolean`, which selects checkbox mode.
     */
    private val isRadioType by lazy { arguments?.getBoolean("arg_is_radio_type") ?: true }
    var onOptionSelected : ((selectedItem: ProductOption.OptionValue?, oldItem: ProductOption.OptionValue?)->Unit)? = null
    var onOptionChecked : ((selectedItem: ProductOption.OptionValue?, isChecked: Boolean?)->Unit)? = null
    /**
     * Passed to `onOptionSelected` alongside each new choice so the caller knows which value is
     * being replaced. It is reloaded on every `onDataReady`.
     */
    var oldItem: ProductOption.OptionValue = ProductOption.OptionValue()

    override fun onDataReady() {
        setupViews()
        oldItem = arguments?.getString("arg_old_item")?.fromJson<ProductOption.OptionValue>() ?: ProductOption.OptionValue()

        binding.apply {
            // Clears rows from an earlier `onDataReady` so repeated calls do not stack duplicate
            // buttons.
            if (radioGroup.childCount > 0) radioGroup.removeAllViews()
            tvSection.text = option.name
            tvSection.textSize = 18f

            // Only an explicit `true` marks the option as required. A null flag is treated as
            // optional.
            if (option.required == true)
                tvSection.appendColored(" *", Color.RED)

            if (isRadioType) {
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(getAccentColor())
                )

                // Detached while buttons are added, so adding a pre-checked button does not report
                // a selection the user never made.
                radioGroup.setOnCheckedChangeListener(null)
                option.values?.forEach { item ->
                    val radioButton = AppCompatRadioButton(radioGroup.context).apply {
                        // The view id doubles as the lookup key in the listener below. `item.id`
                        // must therefore be non-null and convertible to Int, or building the row
                        // throws.
                        id = item.id!!.toInt()
                        applyStyle(0)
                        val paddingHorizontal = dpToPx(6f)
                        val paddingVertical = dpToPx(8f)
                        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                        textSize = 16f
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        includeFontPadding = false
                        setTextColor(0xFF333333.toInt())
                        supportButtonTintList = colorStateList
                        layoutParams = createLayoutParams(1, 2)
                        // A positive price adds a suffix; for example, amount 2.5 shows "name
                        // (formatted price)". A null or zero amount shows the name alone.
                        text = if ((item.price?.amount ?: 0.0) > 0) "${item.name} (${item.price?.formatWithCheck()})" else item.name
                        // Set before `addView`, so the group adopts this button as its checked one
                        // while the listener is still detached.
                        isChecked = item.isSelected
                    }
                    radioGroup.addView(radioButton)
                }
                // Maps the checked view id back to its value. If no value matches, `selectedItem`
                // is null and is still reported.
                radioGroup.setOnCheckedChangeListener { _, checkedId ->
                    val selectedItem = option.values?.firstOrNull { it.id?.toInt() == checkedId }
                    onOptionSelected?.invoke(selectedItem, oldItem)
                }
            } else {
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(getAccentColor())
                )
                // Checkboxes go into the same `radioGroup` container, but a RadioGroup only makes
                // RadioButton children exclusive, so several values can be checked at once.
                option.values?.forEachIndexed { _, item ->
                    val checkBox = AppCompatCheckBox(radioGroup.context).apply {
                        id = item.id!!.toInt()
                        applyStyle(0)
                        val padding = dpToPx(6f)
                        setPadding(padding, padding, padding, padding)
                        setTextColor(0xFF333333.toInt())
                        supportButtonTintList = colorStateList
                        // A click listener is used rather than a checked-change one, so the
                        // programmatic `isChecked` below reports nothing; when the click arrives,
                        // the box already holds its toggled state.
                        setOnClickListener { view ->
                            val checkedItem = option.values?.firstOrNull { it.id?.toInt() == view.id }
                            onOptionChecked?.invoke(checkedItem, (view as AppCompatCheckBox).isChecked)
                        }
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        layoutParams = createLayoutParams(1, 2)

                        text =  if ((item.price?.amount ?: 0.0) > 0) "${item.name} (${item.price?.formatWithCheck()})" else item.name
                        isChecked = item.isSelected
                    }
                    binding.radioGroup.addView(checkBox)
                }
            }
        }
    }


    override fun getViewModelClass() = BaseViewModel::class.java
    override fun createBinding() = DataBindingUtil.inflate(layoutInflater,R.layout.bottom_sheet_fragment_select_option,null,false) as BottomSheetFragmentSelectOptionBinding


    companion object{
        const val DEFAULT_INDEX = 0
    }

}
