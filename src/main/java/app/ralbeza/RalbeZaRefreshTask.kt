package app.ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel

/**
 * RalbeZaRefreshTask
 *
 * Clears the locally stored cart and reloads the user.
 */
class RalbeZaRefreshTask(
    private val viewModel: RalbeZaViewModel
) {

    /**
     * The cart is cleared first so the reloaded user does not see stale cart data.
     */
    suspend fun run() {

        // remove cart data stored locally
        viewModel.cartDataStore.clearCart()

        // reload user info
        viewModel.loadUser()
    }
}
