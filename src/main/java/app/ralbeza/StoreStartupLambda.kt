package app.ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import app.telribex.RalbeZaActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class StoreStartupLambda(private val fragment: RalbeZaFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cartItemsCount = fragment.cartDataStore.cartItemsFlow().first()

        // An empty item count first looks up the latest cart id; otherwise the existing cart is
        // treated as updated.
        if (cartItemsCount == 0L) {
            RalbeZaActionDispatcher.handleAction(fragment, GetLatestCartId(true))
        } else {
            RalbeZaActionDispatcher.handleAction(fragment, CartUpdatedEvent)
        }

        // The loading state is dispatched after the cart action, and any pending deep link is
        // handled last.
        RalbeZaActionDispatcher.handleAction(fragment, LoadingState)

        fragment.deepLinking?.let {
            fragment.handleDeepLink(it)
        }
    }
}
