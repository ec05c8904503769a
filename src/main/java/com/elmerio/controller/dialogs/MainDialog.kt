package com.elmerio.controller.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import binding.DialogMainBinding
import com.elmerio.bases.NewBaseDialogFragment
import com.elmerio.utils.BaseViewModel

class MainDialog : NewBaseDialogFragment<DialogMainBinding, BaseViewModel>() {
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * Read lazily, so the arguments must be in place before onDialogReady first touches these. A
     * missing value shows as empty text.
     */
    private val title by lazy { arguments?.getString("title") ?: "" }
    private val message by lazy { arguments?.getString("message") ?: "" }

    override fun onDialogReady() {
        b.titleView.text = title
        b.messageView.text = message
        // The callback runs before dismiss, so it can still use the dialog's state.
        b.confirmButton.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        b.cancelButton.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun createBinding() = DialogMainBinding.inflate(layoutInflater).apply {
        lifecycleOwner = this@MainDialog
        viewModel = this@MainDialog.getViewModel()
    }

    companion object {
        /**
         * Arguments are assigned after show() is called. This works only because the view, and so
         * the lazy reads, are created later than this call. A confirm action set on the dialog
         * beforehand is kept.
         */
        fun MainDialog.show(
            manager: FragmentManager,
            titleText: String,
            messageText: String,
            onCancel: (() -> Unit)? = null
        ) {
            // Every dialog shown through this helper uses the same tag, whatever its content.
            show(manager, "LogoutDialog")
            arguments = Bundle().apply {
                putString("title", titleText)
                putString("message", messageText)
            }
            this.onCancel = onCancel
        }
    }

}
