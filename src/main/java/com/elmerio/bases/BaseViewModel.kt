package com.elmerio.bases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.MenuTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.data.UiAction

abstract class BaseViewModel : ViewModel() {

    /**
     * MenuTags is constructed with 1 for each event stream; errors, actions, messages and
     * navigation are kept as separate instances so consumers of one never see events from another.
     */
    val errors = MenuTags(1)

    val publicErrors = errors

    val actions = MenuTags(1)
    val publicActions = actions

    val messages = MenuTags(1)
    val publicMessages = messages

    val navigation = MenuTags(1)


    /**
     * Collects upstream on IO and delivers to viewModelScope; cancelled with the ViewModel. An
     * upstream failure goes to onError and ends the flow, so later values are never delivered.
     */
    fun <T> Flow<T>.collectAndLaunch(
        onSuccess: (T) -> Unit,
        onError: suspend (Throwable) -> Unit = { errors.send(it) },
    ): Job = this
        .flowOn(Dispatchers.IO)
        .catch { onError(it) }
        .onEach { onSuccess(it) }
        .launchIn(viewModelScope)

    fun <T> Flow<T>.launchCollect(
        onStart: () -> Unit = { actions.trySend(true) },
        onSuccess: (T) -> Unit,
        onError: suspend (Throwable) -> Unit = { errors.send(it) },
        onComplete: () -> Unit = { actions.trySend(false) },
    ) {
        this
            .flowOn(Dispatchers.IO)
            .onStart { onStart() }
            .catch { onError(it) }
            .onEach { onSuccess(it) }
            .onCompletion { onComplete() }
            .launchIn(viewModelScope)
    }


    fun postErrorEvent(delegate: UiAction) {
        // send suspends, so it is launched in viewModelScope rather than called from a plain
        // function.
        viewModelScope.launch {
            errors.send(delegate)
        }
    }

    fun postMessageEvent(delegate: UiAction) {
        viewModelScope.launch {
            messages.send(delegate)
        }
    }

    fun postAction(action: UiAction) {
        viewModelScope.launch {
            actions.send(action)
        }
    }

}
