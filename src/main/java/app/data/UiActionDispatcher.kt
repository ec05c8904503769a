package app.data

import kotlinx.coroutines.sync.Mutex
import com.elmerio.bases.BaseViewModel
import kotlinx.coroutines.CoroutineScope

// Posts the event to the view model while holding a freshly created mutex.
class UiActionDispatcher(private val model: BaseViewModel, private val event: UiAction) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = Mutex()
        val viewModel = model
        val currentEvent = event
        
        // Locks before posting. The finally block makes sure unlock runs even if setValue throws,
        // so the mutex is never left held.
        mutex.lock()
        try {
            // Posts to uiActions only.
            viewModel.uiActions.setValue(currentEvent)
        } finally {
            mutex.unlock(null)
        }
    }
}
