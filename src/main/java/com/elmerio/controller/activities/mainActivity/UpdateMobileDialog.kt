/*
 * Shows a dialog that collects a mobile number, country key, full name and email, submits them
 * with AuthRequest and tells its caller whether the server accepted them. The caller sets
 * isLoginMode and onDismissListener before showing the dialog. isLoginMode is read only when
 * submit is tapped and chooses request type 1 or 8. A form reply sets resultFlag and dismisses,
 * while a warning reply dismisses without setting it. onDestroyView hands resultFlag to the
 * listener, so the listener receives true only after a form reply.
 */
package com.elmerio.controller.activities.mainActivity

import app.util.UiFactory
import androidx.viewbinding.ViewBinding
import bindings.DialogUpdateMobileBinding
import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseDialogFragment
import com.elmerio.utils.BaseViewModel
import helpers.StringUtils
import requests.AuthRequest
import viewutils.color
import viewutils.cornerRadii
import viewutils.dp
import viewutils.dpInt
import viewutils.transparent

class UpdateMobileDialog : NewBaseDialogFragment() {

    /**
     * Receives false when the dialog was closed by the submit button or a warning reply, and true
     * only after a form reply.
     */
    var onDismissListener: ((result: Boolean) -> Unit)? = null
    private var resultFlag = false
    var isLoginMode: Boolean = true

    /**
     * The listener is invoked here rather than on dismiss, so it also fires when the view is
     * destroyed without dismiss being called.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDismissListener?.invoke(resultFlag)
    }

    override fun createBinding(): ViewBinding =
        DialogUpdateMobileBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@UpdateMobileDialog
            languageWords = this@UpdateMobileDialog.languageWords
        }

    override fun onDialogReady() {
        binding.run {

            // Only the top corners of the title are rounded
            val titleDrawable = UiFactory.createRoundedDrawable(fillColor = transparent())
            titleDrawable.setCornerRadii(
                cornerRadii(layoutTitle.dp(8f), layoutTitle.dp(8f), 0f, 0f)
            )
            layoutTitle.background = titleDrawable

            layoutBody.background = UiFactory.createRoundedDrawable(
                fillColor = color(R.color.white, layoutBody),
                radius = layoutBody.dp(8f)
            )

            submitButton.run {
                background = UiFactory.createRoundedDrawable(
                    fillColor = transparent(),
                    radius = dp(8f)
                )
                // This button only dismisses the dialog. The request is sent from the verification
                // view's own submit callback, so closing here reports false.
                setOnClickListener { dismiss() }
            }

            otpVerificationView.run {
                val cornerRadius = dp(8f)
                val fillColor = color(R.color.lighter_border, this)
                background = UiFactory.createRoundedDrawable(
                    strokeWidth = dpInt(1f),
                    strokeColor = color(R.color.lighter_border, this),
                    radius = cornerRadius,
                    fillColor = fillColor
                )
                setArgOnClickSubmit { mobileNumber, countryKey, fullName ->
                    if (mobileNumber == null || countryKey == null || fullName == null)
                        return@setArgOnClickSubmit

                    // Validity comes from the verification view's own validMobile check; an
                    // invalid number shows the required-fields toast and sends nothing.
                    if (this@UpdateMobileDialog.binding.otpVerificationView.validMobile.not()) {
                        context?.let {
                            StringUtils.showToast(
                                it,
                                this@UpdateMobileDialog.languageWords.common.messages["required_fields"]
                            )
                        }
                        return@setArgOnClickSubmit
                    }

                    // For example, isLoginMode false gives type 8, which is also the only type
                    // whose warnings are shown as a toast below.
                    val mType = if (isLoginMode) 1 else 8
                    AuthRequest().submit(
                        type = mType,
                        mobile = mobileNumber,
                        mobileCode = countryKey,
                        name = fullName,
                        email = this@UpdateMobileDialog.binding.etEmail.text.toString()
                    ).observe(this@UpdateMobileDialog) { response ->
                        response.on<ResponseForm.Warning> { message, _, _ ->
                            if (mType == 8 && message != null) {
                                StringUtils.showToast(
                                    context ?: return@on,
                                    message,
                                    DEFAULT_INT
                                )
                            }
                            // A warning still closes the dialog but leaves resultFlag false, so
                            // the listener receives false.
                            dismiss()
                        }
                        response.on<ResponseForm.Form> { _, _, _ ->
                            resultFlag = true
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    companion object {
        const val DEFAULT_INT = 0
    }
}
