/*
 * A screen for changing the user's email or mobile number; one argument decides which of the two
 * input containers is shown. The chosen mode is written into the VerificationViewModel's authModel
 * as an AuthType. Each submit button first checks its input. Valid input is sent with sendCode,
 * using request process 1 for mobile or 2 for email. Invalid input makes the fragment report
 * ShowElmerioFailedToast with a localized message through actionListener. Request results are
 * delivered to the UserInfoResultListener installed as onResult.
 */
package com.elmerio.controller.fragments.auth.updateUserInfo

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.NewBaseFragment
import com.elmerio.controller.fragments.auth.signIn.views.TabContainer
import com.elmerio.controller.fragments.auth.verificationCode.VerificationViewModel
import com.elmerio.model.enums.FragmentFunctionType
import databinding.FragmentUpdateUserInfoBinding
import extensions.show
import userinfo.UserInfoResultListener

class UpdateUserInfoFragment : NewBaseFragment(), View.OnClickListener {

    /**
     * Tells the base class which ViewModel to supply. That is why viewModel is cast to
     * VerificationViewModel throughout.
     */
    override val viewModelClass: Class<VerificationViewModel> get() = VerificationViewModel::class.java

    /**
     * True only when an arguments bundle exists and "is_update_phone" is false or missing. With no
     * bundle, null == false is false, so the screen opens in phone mode. A bundle holding true
     * also gives phone mode.
     */
    private val emailAuthEnabled: Boolean by lazy {
        arguments?.getBoolean("is_update_phone", false) == false
    }

    /**
     * The binding's viewModel is the activity-scoped useActivityViewModel, not the
     * VerificationViewModel used for requests.
     */
    override fun createBinding(): ViewBinding = FragmentUpdateUserInfoBinding.inflate(layoutInflater).also {
        it.lifecycleOwner = this
        it.viewModel = useActivityViewModel
    }

    /**
     * Sets onResult before any click can call sendCode, so every result reaches the listener. The
     * phone input callback copies its values into authModel, turning a null number or country code
     * into "" and adding "+" in front of countryKey. For example, countryKey 44 is stored as
     * "+44".
     */
    override fun onFirstViewCreated() {
        (viewModel as VerificationViewModel).onResult = UserInfoResultListener(this)

        (binding as FragmentUpdateUserInfoBinding).btnSubmitPhone.setOnClickListener(this)
        (binding as FragmentUpdateUserInfoBinding).btnSubmitEmail.setOnClickListener(this)

        (binding as FragmentUpdateUserInfoBinding).phoneInput.argOnClickSubmit = { countryCode, countryKey, phoneNumber ->
            (viewModel as VerificationViewModel).authModel.mobile = phoneNumber ?: ""
            (viewModel as VerificationViewModel).authModel.countryCode = countryCode ?: ""
            (viewModel as VerificationViewModel).authModel.countryKey = "+$countryKey"
        }

        // Only the container of the value being changed is shown, matching the authType.
        if (emailAuthEnabled) {
            (viewModel as VerificationViewModel).authModel.authType = TabContainer.AuthType.Email
            (binding as FragmentUpdateUserInfoBinding).changeEmailContainer.show(true)
            (binding as FragmentUpdateUserInfoBinding).changePhoneNoContainer.show(false)
        } else {
            (viewModel as VerificationViewModel).authModel.authType = TabContainer.AuthType.Mobile
            (binding as FragmentUpdateUserInfoBinding).changeEmailContainer.show(false)
            (binding as FragmentUpdateUserInfoBinding).changePhoneNoContainer.show(true)
        }
    }

    /**
     * Matches the clicked view against the two submit buttons; clicks from any other view are
     * ignored.
     */
    override fun onClick(p0: View?) {
        when (p0) {
            (binding as FragmentUpdateUserInfoBinding).btnSubmitPhone -> {
                // The request reads mobile, countryKey and countryCode from authModel, the fields
                // filled by the argOnClickSubmit callback.
                if ((binding as FragmentUpdateUserInfoBinding).phoneInput.isValid) {
                    (binding as FragmentUpdateUserInfoBinding).phoneInput.getData()
                    // request process 1: verify the new mobile number
                    (viewModel as VerificationViewModel).sendCode(
                        this,
                        1,
                        mobile = (viewModel as VerificationViewModel).authModel.mobile,
                        countryKey = (viewModel as VerificationViewModel).authModel.countryKey,
                        countryCode = (viewModel as VerificationViewModel).authModel.countryCode
                    )
                }else{
                    // The message is looked up in the strings map by the key "incorrect_mobile".
                    actionListener?.onAction(
                        FragmentFunctionType.ShowElmerioFailedToast,
                        useActivityViewModel.mobileApp.strings["incorrect_mobile"]
                    )
                }
            }

            (binding as FragmentUpdateUserInfoBinding).btnSubmitEmail -> {
                if ((binding as FragmentUpdateUserInfoBinding).emailInput.isValid) {
                    // Trimming keeps leading and trailing spaces out of both the stored
                    // authModel.email and the request.
                    val email = (binding as FragmentUpdateUserInfoBinding).emailInput.etInput.text.toString().trim()
                    (viewModel as VerificationViewModel).authModel.email = email
                    // request process 2: verify the new email
                    (viewModel as VerificationViewModel).sendCode(this, 2, email = email)
                }else{
                    // Same failure path as the phone branch, with the "incorrect_email" message.
                    actionListener?.onAction(
                        FragmentFunctionType.ShowElmerioFailedToast,
                        useActivityViewModel.mobileApp.strings["incorrect_email"]
                    )
                }
            }
        }
    }
}
