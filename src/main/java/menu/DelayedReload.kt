/*
 * Waits three seconds, then refetches the store menu as categories; each failure repeats the wait
 * and the fetch.
 */
package menu

import com.elmerio.features.menuTheme.menu.MenuViewModel

import kotlinx.coroutines.delay

internal suspend fun MenuViewModel.DelayedReload() {
    delay(3000L)
    collectState(
        flow = storeRepository.fetch(false),
        success = MenuResponseHandler(viewModel = this, kind = 1),
        failed = { DelayedReload() }
    )
}
