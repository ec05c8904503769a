/*
 * A bottom sheet for editing the signed-in user's mobile number or email, where the "is_phone"
 * argument decides which input is shown and how the title reads. When the mobile input submits,
 * its callback checks the input and calls submitEdit, which also reads the code field and sends
 * everything through ContactRepository.updateContact. The result is observed on the sheet's view
 * lifecycle. Success shows a toast, closes the sheet and runs onSuccess, and failure shows a
 * failure toast. Callers set the arguments and onSuccess before showing the sheet.
 */
package com.elmerio.controller.fragments.restaurant.profile

import androidx.viewbinding.ViewBinding
import bindings.BottomSheetFragmentEditUserInformationBinding
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.utils.BaseViewModel
import extensions.setHidden
import helpers.StringUtils
import repositories.ContactRepository

class EditUserInformationSheetBottomFragment : NewBaseBottomSheetFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Reads etCode at call time, so the binding must already exist. Fields the caller leaves
         * out are sent as empty strings; for example, the phone path passes no email, so
         * updateContact gets email = "".
         */
        fun submitEdit(
            fragment: EditUserInformationSheetBottomFragment,
            type: Int,
            mobile: String = "",
            countryKey: String = "",
            email: String = "",
            countryCode: String = ""
        ) {
            val codeText =
                (fragment.getBinding() as BottomSheetFragmentEditUserInformationBinding).etCode.text.toString()

            ContactRepository()
                .updateContact(type, email, mobile, countryCode, countryKey, codeText)
                .observe(fragment.viewLifecycleOwner) {

                    when (it) {

                        is Resource.Loading -> {
                        }

                        is Resource.Success -> {
                            // If data or message is null, toString() makes the toast text the
                            // literal "null".
                            fragment.actionListener?.onAction(
                                FragmentFunctionType.ShowElmerioSuccessToast,
                                it.data?.message.toString()
                            )
                            // The sheet is dismissed before onSuccess runs, so the caller's
                            // refresh happens after the sheet is gone.
                            fragment.dismiss()
                            fragment.onSuccess?.invoke()
                        }

                        is Resource.Failed -> {
                            fragment.actionListener?.onAction(
                                FragmentFunctionType.ShowElmerioFailedToast,
                                it.message
                            )
                        }
                    }
                }
        }
    }

    /**
     * A missing bundle or key falls back to true, so the sheet opens in phone mode.
     */
    private val isPhoneArg by lazy {
        arguments?.getBoolean("is_phone") ?: true
    }

    val isPhone: Boolean get() = isPhoneArg

    /**
     * The submit lambda reads this at click time, not when it is created, so the value assigned at
     * the end of onDataReady is the one used.
     */
    var isPhoneMode = false

    override fun getViewModelClass() = BaseViewModel::class.java


    override fun createBinding(): ViewBinding {
        return BottomSheetFragmentEditUserInformationBinding.inflate(layoutInflater).apply {
            // The lifecycle owner lets LiveData used in the layout's binding expressions update
            // the views.
            lifecycleOwner = this@EditUserInformationSheetBottomFragment
            viewModel = this@EditUserInformationSheetBottomFragment.viewModel
        }
    }

    // Callback that refreshes the caller's profile
    var onSuccess: (() -> Unit)? = null

    override fun onDataReady() {
        val binding = getBinding() as BottomSheetFragmentEditUserInformationBinding

        val mobileInput = binding.authMobileInput
        // If any of the three values is null, nothing happens and no toast is shown.
        mobileInput.argOnClickSubmit = { countryCode, countryKey, mobile ->
            if (countryCode != null && countryKey != null && mobile != null) {
                if (mobileInput.isValidMobile) {
                    // Type is 8 when isPhoneMode is true and 1 otherwise. Because onDataReady sets
                    // isPhoneMode to true after wiring this callback, clicks send type 8.
                    submitEdit(
                        this,
                        type = if (isPhoneMode) 8 else 1,
                        mobile = mobile,
                        countryKey = countryKey,
                        countryCode = countryCode
                    )
                } else {
                    // Reached only when all three values are present but the input reports the
                    // number as invalid.
                    actionListener?.onAction(
                        FragmentFunctionType.ShowElmerioFailedToast,
                        StringUtils.getWord("required_fields", viewModel.common.messages)
                    )

                }
            }
        }
        // Set up UI based on which field to edit
        if (isPhone) {
            binding.tvTitle.text =
                StringUtils.getWord("edit", viewModel.common.elements) + " " +
                        StringUtils.getWord("mobile", viewModel.common.elements)

            binding.etEmail.setHidden(true)
        } else {
            binding.tvTitle.text =
                StringUtils.getWord("edit", viewModel.common.elements) + " " +
                        StringUtils.getWord("email", viewModel.common.elements)

            binding.etEmail.setHidden(false)
            binding.authMobileInput.setHidden(true)
        }

        // Cancel button
        binding.btnSecondary.setOnClickListener {
            dismiss()
        }

        // Save button
        isPhoneMode = true
        binding.btnSubmit.setOnClickListener {
        }
    }
}
