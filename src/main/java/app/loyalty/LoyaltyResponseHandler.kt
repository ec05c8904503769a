/*
 * Turns a successful response into view-model updates, choosing by kind: 0 expects a loyalty
 * program, 1 a cart, and any other value loyalty points. Kinds 0 and other do their work in
 * coroutines launched in the view model's scope, so invoke returns before that work ends.
 */
package app.loyalty

import androidx.lifecycle.viewModelScope
import app.data.ErrorMessageEvent
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.launch
import loyalty.CartUpdateEvent as CartSnapshot

internal class LoyaltyResponseHandler(
    private val viewModel: LoyaltyProgramViewModel,
    private val kind: Int
) : (ResponseModel<*>) -> Unit {
    override fun invoke(model: ResponseModel<*>) {
        when (kind) {
            // A null program skips the launch entirely, so nothing is processed.
            0 -> {
                (model.data as LoyaltyProgram?)?.let { loyaltyProgram ->
                    viewModel.viewModelScope.launch {
                        processLoyaltyProgram(viewModel, loyaltyProgram)
                    }
                }
            }
            // Unlike the other kinds, this runs even when the data is null; the event then carries
            // a null message.
            1 -> {
                val cartModel = model.data as CartModel?
                viewModel.postMessage(ErrorMessageEvent(cartModel?.message))
                // Posting the cart snapshot comes before fetchProgram, so the new state is set
                // before the program is requested again.
                viewModel.postState(CartSnapshot)
                viewModel.fetchProgram()
            }
            else -> {
                (model.data as LoyaltyPoints?)?.let { loyaltyPoints ->
                    viewModel.viewModelScope.launch {
                        updateLoyaltyPoints(loyaltyPoints, viewModel)
                    }
                }
            }
        }
    }
}
