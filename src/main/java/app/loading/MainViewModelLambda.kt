/*
 * Suspend callable: invoking it passes selectedId to viewModel.cartDataStore.update within the
 * calling coroutine.
 */
package app.loading

import com.elmerio.features.mainActivity.MainViewModel
import kotlinx.coroutines.CoroutineScope

class MainViewModelLambda(val viewModel: MainViewModel, val selectedId: Long) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.cartDataStore.update(selectedId)
    }
}
