/*
 * Collects an email and/or mobile number so the user can be notified about a product option. Two
 * boolean arguments decide which inputs are shown. On submit, only the visible inputs are
 * validated before notifyMe gets the product id, the option id and a map of contact fields.
 */
package com.elmerio.controller.fragments.sub.productDetails

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.utils.BaseViewModel
import com.elmerio.utils.ViewUtils
import databinding.DialogNotifiyMeBinding
import extensions.setVisible
import kotlinx.coroutines.launch

class NotifyMeBottomSheetFragment : NewBaseBottomSheetFragment<DialogNotifiyMeBinding, BaseViewModel>() {

    private val emailRequired by lazy {
        // Missing booleans default to false, so both inputs are hidden unless the arguments say
        // otherwise.
        arguments?.getBoolean("email_is_required") ?: false
    }

    private val mobileRequired by lazy {
        arguments?.getBoolean("mobile_is_required") ?: false
    }

    /**
     * Bundle.getLong already returns 0 for a missing key, so the fallback applies only when there
     * are no arguments at all.
     */
    private val productId by lazy {
        arguments?.getLong("product_id") ?: 0L
    }
    private val optionId by lazy {
        arguments?.getLong("option_id") ?: 0L
    }
    var onDismissCallback: (() -> Unit)? = null

    companion object Argument {
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun createBinding(): DialogNotifiyMeBinding? = DialogNotifiyMeBinding.inflate(layoutInflater).apply {
        lifecycleOwner = this@NotifyMeBottomSheetFragment
        // Exposes the view model to layout binding expressions.
        viewModel = this@NotifyMeBottomSheetFragment.viewModel
    }

    override fun onDataReady() {
        binding.etEmail.apply {
            // A field is shown when its "required" flag is true; the flags decide visibility here
            // exactly as read, not the opposite.
            setVisible(emailRequired)
        }

        binding.authMobileInput.apply {
            setVisible(mobileRequired)
        }

        binding.btnSubmit.setOnClickListener {
            // A hidden field counts as valid, so only visible inputs can block submission. For
            // example, with email hidden and an invalid mobile shown, the tap does nothing, and
            // this code shows no message.
            if (!binding.etEmail.isVisible || binding.etEmail.getText().isEmailValid()) {

                if (!binding.authMobileInput.isVisible || binding.authMobileInput.isValid()) {
                    viewModel.apply {
                        viewModelScope.launch {
                            // Every key is always sent, including the text of hidden fields.
                            // Values are normalized first: spaces are removed from the number and
                            // the ISO code, and "+" from the country code, so "+44" becomes "44".
                            notifyMe(
                                this@apply,
                                productId,
                                this@NotifyMeBottomSheetFragment.optionId,
                                mapOf(
                                    "email" to binding.etEmail.getText(),
                                    "mobile" to binding.authMobileInput.getMobileNumber().replace(" ", ""),
                                    "country_code" to binding.authMobileInput.getCountryCode()
                                        .replace("+", ""),
                                    "country_code_iso" to binding.authMobileInput.getCountryCode3()
                                        .replace(" ", ""),
                                )
                            )
                        }
                    }
                }
            }
        }

        binding.btnClose.setOnClickListener {
            // Hides the keyboard first, so it does not stay open over the screen underneath.
            ViewUtils.hideKeyboard(it)
            dialog?.dismiss()
        }
    }
}
