package com.elmerio.bases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.data.CallbackRunner
import app.data.ErrorMapper
import app.data.ErrorPublisher
import app.data.ScreenActionDispatcher
import app.data.ShowErrorMessage
import app.data.ShowLoader
import app.data.UiActionDispatcher
import app.data.ViewActionDispatcher
import com.elmerio.domain.responseHandler.ApplicationError
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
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
     * Each event stream is a Channel with a buffer of 1; errors, actions, messages and
     * navigation are kept as separate instances so consumers of one never see events from another.
     */
    val errors = Channel<Any>(1)

    val publicErrors = errors

    val actions = Channel<Any>(1)
    val publicActions = actions

    val messages = Channel<Any>(1)
    val publicMessages = messages

    val navigation = Channel<Any>(1)

    /**
     * Actions for the screen; sendAction, sendEvent and setState each post to their own one. Each
     * action is handed once to the view there when it comes, so a view made again does not redo old
     * actions; those posted while no view is started wait, in order, for the screen's next view (ScreenActions).
     */
    val uiActions = ScreenActions()
    val screenActions = ScreenActions()
    val viewActions = ScreenActions()

    /** The screen whose view took these actions last (BaseFragment sets it as the view is made). */
    var screen: Fragment? = null

    /**
     * Keeps every action posted while no view is started, with the screen it was posted for, and
     * hands them in order to that screen's next view; those of a screen that was left (destroyed)
     * are dropped, so another screen sharing the view model does not do them.
     */
    inner class ScreenActions : LiveEvent<UiAction>() {
        private val waiting = ArrayList<Pair<Fragment?, UiAction>>()

        override fun setValue(t: UiAction?) {
            if (!hasActiveObservers()) waiting.add(screen to t!!)
            // With no view at all it is kept as the value too (no observer is told of it twice).
            if (hasActiveObservers() || !hasObservers()) super.setValue(t)
        }

        override fun onActive() {
            super.onActive()
            waiting.removeAll { it.first?.lifecycle?.currentState == Lifecycle.State.DESTROYED }
            for (item in waiting.filter { it.first == null || it.first === screen }) if (hasActiveObservers()) {
                waiting.remove(item)
                super.setValue(item.second)
            }
        }
    }

    /**
     * Collects the flow on IO in viewModelScope: onStart runs first, each value goes to onSuccess,
     * and a failure is mapped to ApplicationError and given to onError (by default shown as an
     * error message; a null onError drops it).
     */
    fun <T> request(
        flow: Flow<T>,
        onSuccess: (T) -> Unit,
        onError: (suspend (ApplicationError) -> Unit)? = ErrorPublisher(this),
        onStart: (() -> Unit)? = null,
    ): Job = flow
        .flowOn(Dispatchers.IO)
        .onStart(CallbackRunner(onStart))
        .onEach { onSuccess(it) }
        .catch(ErrorMapper(onError))
        .launchIn(viewModelScope)

    fun <T> launchRequest(
        flow: Flow<T>,
        onSuccess: (T) -> Unit,
        onError: (suspend (ApplicationError) -> Unit)? = ErrorPublisher(this),
        onStart: (() -> Unit)? = null,
    ): Job = request(flow, onSuccess, onError, onStart)

    /**
     * The request with an onFinal run once the flow ends, whether it completed or failed.
     */
    fun <T> launchFlow(
        flow: Flow<T>,
        onSuccess: (T) -> Unit,
        onError: (suspend (ApplicationError) -> Unit)? = ErrorPublisher(this),
        onFinal: (() -> Unit)? = null,
    ): Job = flow
        .flowOn(Dispatchers.IO)
        .onEach { onSuccess(it) }
        .catch(ErrorMapper(onError))
        .onCompletion { onFinal?.invoke() }
        .launchIn(viewModelScope)

    fun <T> launchWithResultFlow(
        flow: Flow<T>,
        onSuccess: (T) -> Unit,
        onError: (suspend (ApplicationError) -> Unit)? = ErrorPublisher(this),
    ): Job = request(flow, onSuccess, onError)

    fun <T> collectFlow(
        flow: Flow<T>,
        onError: (suspend (ApplicationError) -> Unit)? = ErrorPublisher(this),
        onSuccess: (T) -> Unit,
    ): Job = request(flow, onSuccess, onError)

    /**
     * Collects the pages in viewModelScope, cached there so a new collector does not reload them.
     */
    fun <T : Any> collectPaging(flow: Flow<PagingData<T>>, onSuccess: (PagingData<T>) -> Unit): Job =
        viewModelScope.launch {
            flow.cachedIn(viewModelScope).collectLatest { onSuccess(it) }
        }

    fun showLoading(show: Boolean) = sendAction(ShowLoader(show))

    /**
     * Shows the error as a message; with hideLoader the loader is hidden first.
     */
    fun showError(error: Throwable, hideLoader: Boolean) {
        if (hideLoader) showLoading(false)
        sendAction(ShowErrorMessage(error as? ApplicationError ?: ApplicationError(error.message)))
    }

    fun sendAction(action: UiAction) {
        viewModelScope.launch(block = UiActionDispatcher(this, action))
    }

    fun sendEvent(action: UiAction) {
        viewModelScope.launch(block = ScreenActionDispatcher(this, action))
    }

    fun setState(action: UiAction) {
        viewModelScope.launch(block = ViewActionDispatcher(this, action))
    }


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
        onComplete: () -> Unit = { viewModelScope.launch { actions.send(false) } },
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

    /** Posts the action to the screen, the same way as sendEvent. */
    fun postEvent(action: UiAction) = sendEvent(action)

}
