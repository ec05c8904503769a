/*
 * Shows a report dialog with two buttons. Submit runs the onSubmit callback, if one is set, and
 * then dismisses the dialog; close only dismisses it.
 */
package com.elmerio.controller.dialogs

import binding.DialogReportCommentBinding
import com.elmerio.bases.NewBaseDialogFragment
import com.elmerio.utils.BaseViewModel

class ReportCommentDialog : NewBaseDialogFragment<DialogReportCommentBinding, BaseViewModel>() {

    /**
     * When this is null, submit just closes the dialog.
     */
    var onSubmit: (() -> Unit)? = null

    override fun onDialogReady() {
        b.submitButton.setOnClickListener {
            onSubmit?.invoke()
            dismiss()
        }
        b.closeButton.setOnClickListener { dismiss() }
    }

    override fun getViewModelClass() = BaseViewModel::class.java

    /**
     * The dialog is the lifecycle owner, and its view model is bound into the layout.
     */
    override fun createBinding() = DialogReportCommentBinding.inflate(layoutInflater).apply {
        lifecycleOwner = this@ReportCommentDialog
        viewModel = this@ReportCommentDialog.getViewModel()
    }

}
