package com.elmerio.features.authentication.verification

import app.views.listeners.ActionType
import com.elmerio.views.showMessage
import feedback.MessageType

/**
 * Shows the store's error text for a code that could not be checked as a message of [type]; with
 * [hideLoader] the confirm button stops loading first (like BaseViewModel.showError).
 */
internal fun VerificationFragment.showErrorMessage(type: MessageType, hideLoader: Boolean) {
    val binding = binding
    if (hideLoader && binding != null) binding.btnConfirm.setLoading(false, binding.pinView.length() == 4)
    val actionType = when (type) {
        MessageType.SUCCESS -> ActionType.SUCCESS
        MessageType.INFO -> ActionType.INFO
        MessageType.ERROR -> ActionType.DANGER
    }
    context?.showMessage(languageWords.common.errors["invalid_code"], actionType)
}
