/*
 * Reads the redirect URL out of a JSON reply and forwards it, together with the product id, as an
 * OnOrderOptionDateRedirect action.
 */
package app.cart

import com.google.gson.JsonObject
import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope

class OpenRedirectUrlAction(
    private val viewModel: CartViewModel,
    private val json: JsonObject,
    private val product_id: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Requires the JSON to hold a "redirect" object that contains a string "url" member.
        val redirectUrl = json.getAsJsonObject("redirect").get("url").asString
        viewModel.sendAction(CartActionController.OnOrderOptionDateRedirect(redirectUrl, product_id))
    }
}
