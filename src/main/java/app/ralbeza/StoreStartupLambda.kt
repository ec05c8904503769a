/*
 * Runs a startup sequence on the fragment: a stored cart item count of zero asks for the latest
 * cart id, and any other count reports a cart update. The loading state is then sent, and any
 * pending deep link is opened.
 */
package app.ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import app.telribex.handleAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class StoreStartupLambda(private val fragment: RalbeZaFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cartItemsCount = fragment.cartDataStore.cartItemsFlow().first()

        if (cartItemsCount == 0L) {
            fragment.handleAction(GetLatestCartId(true))
        } else {
            fragment.handleAction(CartUpdatedEvent)
        }

        fragment.handleAction(LoadingState)

        fragment.deepLinking?.let {
            RalbeZaFragment.handleDeepLink(fragment, it)
        }
    }
}
