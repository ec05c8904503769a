/*
 * Shows a bottom sheet with one text field for a coupon code, prefilled from the "couponCode"
 * argument. Pressing the submit button hands the typed text back to the parent fragment manager as
 * a fragment result and closes the sheet. Applying the coupon is left to whatever listens for that
 * result.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FormInputBindingBase
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddCouponSheetFragment :
    Hilt_AddCouponSheetFragment<FormInputBindingBase, EmptyViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords

    private val couponCode by lazy {
        arguments?.getString("couponCode")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FormInputBindingBase.inflate(inflater, container, false)

    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun onFirstViewCreated() {
        binding?.apply {
            inputField.setText(couponCode)
            hintText.text = languageWords.pages.cart["enter_coupon"]
            // A missing word leaves the button blank.
            val submitText = languageWords.pages.cart["apply"] as String?
            submitButton.text = submitText ?: ""
            // The text is sent as it is, so an empty field still gives a result with an empty
            // "coupon" value.
            submitButton.setOnClickListener {
                val code = inputField.text.toString()
                parentFragmentManager.setFragmentResult(Constants.RESULTS_CODE.ON_APPLY_COUPON, bundleOf("coupon" to code))
                dismiss()
            }

            lifecycleScope.launch {
                inputField.requestFocus()
            }
        }
    }
}
