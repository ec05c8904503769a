package com.elmerio.features.authentication.logoutDialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.ExitDialogBinding
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Asks the signed-in customer to confirm signing out: cancel (or back, or a touch outside) closes
 * the sheet and tells [stayListener], logout closes it and tells [listener].
 */
@AndroidEntryPoint
class LogoutConfirmationBottomSheetFragment :
    Hilt_LogoutConfirmationBottomSheetFragment<ExitDialogBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel(): EmptyViewModel = viewModel

    /** Runs once the customer confirms. */
    var listener: (() -> Unit)? = null

    /** Runs once the customer stays signed in. */
    var stayListener: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExitDialogBinding =
        ExitDialogBinding(inflater.inflate(R.layout.exit_dialog, container, false)).apply {
            languageWords = this@LogoutConfirmationBottomSheetFragment.languageWords
            invalidateAll()
            executePendingBindings()
        }

    override fun onFirstViewCreated() {
        val binding = binding ?: return
        // firstText is the cancel button, secondText the logout button.
        binding.firstText.setOnClickListener {
            dismissAllowingStateLoss()
            stayListener?.invoke()
        }
        binding.secondText.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.invoke()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        stayListener?.invoke()
    }
}
