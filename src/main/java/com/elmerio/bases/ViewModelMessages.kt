package com.elmerio.bases

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.data.ErrorMessageEvent
import app.data.ShowErrorMessageEvent
import app.data.UiAction
import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.coroutines.launch

/**
 * Takes what the view model posts to its errors and messages channels while the owner's view lives
 * and hands each one to [show] as an action: a plain message or a failure becomes an error message,
 * an action is passed on as it is.
 */
fun observeViewModelMessages(owner: LifecycleOwner, viewModel: BaseViewModel, show: (UiAction) -> Unit) {
    owner.lifecycleScope.launch { for (item in viewModel.errors) toMessageAction(item)?.let(show) }
    owner.lifecycleScope.launch { for (item in viewModel.messages) toMessageAction(item)?.let(show) }
}

private fun toMessageAction(item: Any): UiAction? = when (item) {
    is ErrorMessageEvent -> ShowErrorMessageEvent(ApplicationError(item.message))
    is UiAction -> item
    is Throwable -> ShowErrorMessageEvent(item as? ApplicationError ?: ApplicationError(item.localizedMessage))
    else -> null
}
