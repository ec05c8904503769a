/*
 * Sends a request result to one of nine reactions picked by kind. Each reaction casts the result
 * to the type its kind expects, so a wrong pairing throws ClassCastException. The reactions send
 * events, messages or actions through the view model, start cart generation, or store list data,
 * and every one returns Unit.
 */
package app.productdetails

import androidx.lifecycle.viewModelScope
import app.data.ErrorMessageEvent
import app.ralbeza.NavigateToCheckout
import app.ralbeza.ViewEventSignal
import app.util.isMenuTheme
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.CartStatus
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.launch

class ProductDetailsResponseHandler(
    val viewModel: ProductDetailsViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val response = result as ResponseModel<*>
                // Under the menu theme, the menu is told to refresh its data before checkout
                // navigation is sent.
                if (isMenuTheme()) MenuFragment.needRefreshData.setValue(true)
                // If the next step or its url is null, the url becomes an empty string, so the
                // checkout event is still sent.
                val url = (response.data as CartStatus.NextStep?)?.url.orEmpty()
                viewModel.sendEvent(NavigateToCheckout(url, true))
                return Unit
            }
            1 -> {
                val id = result as Long
                // Here the result is a plain Long id, not a response. Cart generation suspends, so
                // it runs in viewModelScope.
                viewModel.viewModelScope.launch { viewModel.generateCart(id) }
                return Unit
            }
            2 -> {
                val response = result as ResponseModel<*>
                // The response message goes out before the upload action. If filePath is missing,
                // the action gets an empty path.
                viewModel.sendMessage(ErrorMessageEvent(response.message))
                viewModel.sendAction(
                    UploadFileSuccess(
                        (response.data as com.google.gson.JsonObject?)?.get("filePath")?.asString.orEmpty(),
                    ),
                )
                return Unit
            }
            3 -> {
                val response = result as ResponseModel<*>
                viewModel.sendMessage(ErrorMessageEvent(response.message))
                viewModel.sendEvent(ViewEventSignal)
                if (isMenuTheme()) MenuFragment.needRefreshData.setValue(true)
                return Unit
            }
            4 -> {
                // Kind 4 takes a BaseModel directly, not a ResponseModel wrapper.
                viewModel.sendMessage(ErrorMessageEvent((result as BaseModel).message))
                viewModel.sendAction(RequestSucceeded)
                return Unit
            }
            5 -> {
                val result2 = result as ResponseModel<*>
                viewModel.sendAction(
                    UploadImageSuccessAction(
                        (result2.data as com.google.gson.JsonObject?)?.get("filePath")?.asString.orEmpty(),
                    ),
                )
                return Unit
            }
            6 -> {
                val result2 = result as ResponseModel<*>
                (result2.data as GiftModel?)?.let {
                    viewModel.sendAction(GetGiftInformation(it))
                }
                return Unit
            }
            7 -> {
                val result2 = result as ResponseModel<*>
                // This message comes from the data's message, not from the response's own message
                // as in kinds 2 and 3.
                viewModel.sendMessage(
                    ErrorMessageEvent((result2.data as BaseModel?)?.message),
                )
                return Unit
            }
            else -> {
                // Every kind other than 0 to 7 lands here, negative ones too. Null list data
                // becomes an empty list, so this path never stores null. ListLoaded is sent after
                // the value is set.
                viewModel.listData.setValue((result as ResponseListModel<*>).data ?: arrayListOf<Any?>())
                viewModel.sendAction(ListLoaded)
                return Unit
            }
        }
    }
}
