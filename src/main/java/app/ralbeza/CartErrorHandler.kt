/*
 * Turns a cart API error into a view-model action or an error event.
 */
package app.ralbeza

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import app.data.ShowErrorMessageEvent

fun cartErrorHandler(
    error: ApplicationError,
    viewModel: RalbeZaViewModel,
    retry: Boolean,
    cartId: Long
) {
    when (error.errorCode) {
        // A 404 posts OnFavoritesSuccess instead of an error message.
        404 -> {
            viewModel.postAction(OnFavoritesSuccess(retry, cartId))
        }
        else -> viewModel.postErrorEvent(ShowErrorMessageEvent(error))
    }
}
