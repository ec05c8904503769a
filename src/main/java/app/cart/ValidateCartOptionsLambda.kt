/*
 * Updates the options of every group that needs it, in parallel, then posts a single outcome.
 * Groups are first filtered into updateRequests. Each request then runs in an async block that
 * suspends until handle calls back, and awaitAll waits for all of them before posting.
 */
package app.cart

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.features.store.cart.OnOrderOptionsUpdated
import com.elmerio.models.FieldsType
import com.elmerio.models.SelectedOption
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine

class ValidateCartOptionsLambda (private val optionsByGroup: HashMap<Long, ArrayList<SelectedOption>>, private val cartViewModel: CartViewModel, private val selectedOptions: ArrayList<SelectedOption>){

    suspend operator fun CoroutineScope.invoke (){
        val errors = ArrayList<ApplicationError>()
        val updateRequests = ArrayList<Map.Entry<Long, ArrayList<SelectedOption>>>()
        optionsByGroup.forEach { entry ->
            val selected =  selectedOptions.map {it.value}.toSet()
            val updateValues =  entry.value.map {it.value}.toSet()
            val hasApiUpdateValues = updateValues.isNotEmpty()
            // Groups without values, with a date field, or whose first value is already selected need no update call
            val noDate = entry.value.none{ selectedOptionGroup -> FieldsType.fromValue(selectedOptionGroup.productOption?.type, true) == FieldsType.Date }
            // first() is safe only because hasApiUpdateValues is checked first. Only the group's
            // first value is compared: a group with values [3, 5] and 5 selected still gets an
            // update.
            if (hasApiUpdateValues && noDate && !selected.contains(updateValues.first())){
                updateRequests.add(entry)
            }
        }
        updateRequests.map { entry ->
            async {
                // Both the success and the failure callback resume the continuation, so every
                // async block completes; failures are only collected, not thrown.
                suspendCancellableCoroutine<Unit> { continuation ->
                    cartViewModel.handle(cartViewModel.cartRepository.updateItemOptions(entry.key, 1, "", entry.value),
                        { _ ->
                            continuation.resume(Unit)
                        },{ failure ->
                            errors.add(failure)
                            continuation.resume(Unit)
                        }) }
            }
        }.awaitAll()
        // Only the first collected error is shown, and the failure action is posted once. With no
        // requests at all, success is posted.
        if (errors.isNotEmpty()){
            cartViewModel.postEvent(ShowErrorMessageEvent(errors.first()))
            cartViewModel.postAction(OnOrderOptionsUpdateFailed)
        } else cartViewModel.postAction(OnOrderOptionsUpdated)
    }
}
