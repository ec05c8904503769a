/*
 * A bottom sheet where the user edits a coupon code, prefilled from the "coupon" argument. Once
 * data is ready, it sets the translated label and button text, gives the field and the apply
 * button rounded backgrounds, and focuses the field with the keyboard shown. Tapping apply passes
 * the text exactly as typed, untrimmed, to onCouponApplied.
 */
package com.elmerio.controller.fragments.main.cart

import cd.showKeyboard
import helpers.translate

import app.util.UiFactory
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.batonia.R
import com.elmerio.utils.BaseViewModel

import ji.AddCouponBinding

import a7.accentColor
import a7.color
import a7.dpFloat

class AddCouponBottomSheetFragment : NewBaseBottomSheetFragment<AddCouponBinding, BaseViewModel>() {
	
	override val viewModelClass: Class<BaseViewModel>
		get() = BaseViewModel::class.java
	var onCouponApplied: ((String) -> Unit)? = null
	
	/**
	 * Lazy, so the arguments are read only on first use. A missing bundle or key leaves the field
	 * empty.
	 */
	private val couponArg by lazy {
		arguments?.getString("coupon") ?: ""
	}
	
	override fun onDataReady() {
		binding.run {
			couponEditText.setText(couponArg)
			couponLabel.text = "enter_coupon".translate(languageWords.pages.checkout)
			applyButton.run {
				text = "apply".translate(languageWords.pages.checkout)
				background = UiFactory.createRoundedDrawable(
					radius = dpFloat(8f),
					fillColor = accentColor()
				)
				setOnClickListener {
					onCouponApplied?.invoke(couponEditText.text.toString())
				}
			}
			couponEditText.run {
				background = UiFactory.createRoundedDrawable(
					radius = dpFloat(8f),
					fillColor = color(R.color.lighter_border, this)
				)
				requestFocus()
				context.showKeyboard()
			}
			
		}
	}
	
	override fun createBinding(): AddCouponBinding {
		val inflated = AddCouponBinding.inflate(layoutInflater)
		inflated.lifecycleOwner = this
		return inflated
	}
}
