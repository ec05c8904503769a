/*
 * Gives screen view models shared LiveData for toasts, errors, loading and refresh state, plus a
 * one-shot action stream. launchFlow collects a flow in viewModelScope with only the upstream on
 * the IO dispatcher. It calls onBegin first, onSuccess per item, onError if the upstream fails,
 * and onFinish in either case. By default these flip loadingState and post the error message, or
 * an empty string when the message is null. Because catch sits before onEach, an exception thrown
 * by onSuccess bypasses onError.
 */
package com.elmerio.utils

import actions.BaseAction as Action
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class BaseViewModel : ViewModel() {

    var loadingListener: ((isLoading: Boolean, loadingType: Int) -> Unit)? = null

    val toastMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    val loadingState = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()

    private val actionChannel = LiveEvent<Action>()
    /**
     * Public alias of the private LiveEvent, so observers receive each action once instead of a
     * replay on resubscription.
     */
    val actions: LiveEvent<Action> = actionChannel

    init {
        LiveEvent<Any>()
    }

    // Runs the upstream flow on the IO dispatcher and reports each stage to the callbacks.
    fun <T> launchFlow(
        flow: Flow<T>,
        onBegin: () -> Unit = { loadingState.value = true },
        onSuccess: (T) -> Unit,
        onError: suspend (Throwable) -> Unit = { errorMessage.value = it.message ?: "" },
        onFinish: () -> Unit = { loadingState.value = false }
    ): Job = flow
        .flowOn(Dispatchers.IO)
        .onStart { onBegin.invoke() }
        .catch { onError.invoke(it) }
        .onEach { onSuccess.invoke(it) }
        .onCompletion { onFinish.invoke() }
        .launchIn(viewModelScope)

    /**
     * Assigns the value inside viewModelScope, which runs on the main thread as LiveData value
     * assignment requires.
     */
    fun sendAction(action: Action) {
        viewModelScope.launch {
            Mutex().withLock {
                actionChannel.value = action
            }
        }
    }
}
