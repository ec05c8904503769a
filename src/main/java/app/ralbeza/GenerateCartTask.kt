/*
 * Persists a GenerateCart built from the given id and the first login-state value, then posts
 * Dismissed; loadStore runs only if retry is set.
 */
package app.ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.GenerateCart
import kotlinx.coroutines.flow.first

suspend fun generateCartTask(cartId: Long, viewModel: RalbeZaViewModel, retry: Boolean) {
    viewModel.cartDataStore.saveCart(
        GenerateCart(
            cart_id = cartId,
            isLoggedIn = viewModel.userDataStore.isLoggedIn().first()
        )
    )
    viewModel.postAction(Dismissed)
    if (retry) viewModel.loadStore()
}
