/*
 * Turns a server ResponseModel into view-model events, with the constructor's kind fixing which
 * data shape is expected. Kinds 0 and 1 read a filePath string from a JSON object, kind 2 reads a
 * next-step URL, and the last branch reads a cart model. Missing strings fall back to empty ones,
 * and a missing cart is skipped. Kinds 2 and 3 also set the menu theme's cart flag.
 */
package app.productoptions2

import app.cart.CartItemsLoaded
import app.data.ErrorMessageEvent
import app.util.isMenuTheme
import productoptions.OnCompleteAction
import com.google.gson.JsonObject
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.store.productOptions.ProductOptionsViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

/**
 * Handles the responses of the product option requests; [kind] selects the request.
 */
class ProductOptionResponseHandler(
    val viewModel: ProductOptionsViewModel,
    val kind: Int
) : Function1<ResponseModel<*>, Unit> {
    override fun invoke(response: ResponseModel<*>) {
        when (this.kind) {
            0 -> {
                // A null data object or absent filePath still sends the action, with an empty
                // string as its URL.
                this.viewModel.sendAction(
                    OnUploadImageOptionSuccess(
                        (response.data as JsonObject?)?.get(
                            "filePath"
                        )?.asString
                            ?: ""))
            }

            1 -> {
                // Kind 1 emits the response message as an error event and then the success action,
                // so both reach the view model.
                this.viewModel.sendError(ErrorMessageEvent(response.message))
                viewModel.sendAction(
                    OnUploadFileSuccess(
                        (response.data as JsonObject?)?.get(
                            "filePath"
                        )?.asString ?: ""))
            }

            2 -> {
                this.viewModel.sendAction(
                    OnQuickBuyItem(
                        (response.data as CartStatus.NextStep?)?.url ?: ""))
                // The shared cartUpdated value is set only when the menu theme is active.
                if (isMenuTheme()) {
                    MenuFragment.cartUpdated.setValue(true)
                }
            }

            // Error message plus OnCompleteAction; menu theme cart refresh as in kind 2.
            3 -> {
                this.viewModel.sendError(ErrorMessageEvent(response.message))
                this.viewModel.sendAction(OnCompleteAction)
                if (isMenuTheme()) {
                    MenuFragment.cartUpdated.setValue(true)
                }
            }

            else -> {
                this.viewModel.sendError(ErrorMessageEvent(response.message))
                // A null data value sends only the error event; data of another type makes the
                // cast throw.
                val cart = response.data as CartModel?
                if (cart != null) {
                    this.viewModel.sendAction(CartItemsLoaded(cart, true))
                }
            }
        }
        return Unit
    }
}
