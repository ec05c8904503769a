/*
 * Shows a dialog telling the user that payments will be enabled once the app is published;
 * MainActivity opens it instead of the payment sheet in preview builds. The binding is inflated
 * without a parent view and tied to the dialog's lifecycle. onDialogReady then fills in the
 * localized message and hands the button to PaymentDisableClickListener.
 */
package com.elmerio.controller.activities.appPreview

import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import apppreview.PaymentDisableClickListener
import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseDialogFragment
import com.elmerio.utils.BaseViewModel
import databinding.DialogPaymentDisableBinding

class PaymentDisableDialog : NewBaseDialogFragment() {

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun createBinding(): ViewBinding {
        val viewDataBinding = DataBindingUtil.inflate<DialogPaymentDisableBinding>(layoutInflater, R.layout.dialog_payment_disable, null, false)
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding
    }

    override fun onDialogReady() {
        (binding as DialogPaymentDisableBinding).tvMessage.text = languageWords.mobileApp.strings["will_enable_after_publishing_app"]

        (binding as DialogPaymentDisableBinding).btnAction.setOnClickListener(PaymentDisableClickListener(this, 0))
    }
}
