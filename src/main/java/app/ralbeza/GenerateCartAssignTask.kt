package app.ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.GenerateCart

/**
 * GenerateCartAssignTask
 *
 * Marks the cart as assigned and stores the cart id locally.
 */
class GenerateCartAssignTask(
    private val cart: GenerateCart,
    private val viewModel: RalbeZaViewModel,
    private val cartId: Long
) {

    /**
     * The flag is set before the id is stored, so the cart counts as assigned even if storing
     * fails.
     */
    suspend fun run() {

        // Mark cart as assigned
        cart.isAssign = true

        // Store cartId locally
        viewModel.cartDataStore.setCartId(cartId)
    }
}
