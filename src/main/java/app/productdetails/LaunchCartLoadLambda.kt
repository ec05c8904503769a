/*
 * Error handler that ignores the error and starts a new cart load in viewModelScope, so the
 * relaunched coroutine lasts only as long as the view model.
 */
package app.productdetails

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import kotlinx.coroutines.launch

class LaunchCartLoadLambda(val viewModel: ProductDetailsViewModel):
    suspend (ApplicationError) -> Unit {
    override suspend fun invoke(error: ApplicationError) {
        viewModel.viewModelScope.launch(block = LoadCurrentCartLambda(viewModel))
    }
}
