/*
 * Wraps a rating details view model so that calling this object like a function forwards an
 * ApplicationError to it as a show-error event.
 */
package app.ratingdetails

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel

class RatingDetailsErrorCollector(private val viewModel: RatingDetailsViewModel) {
    suspend operator fun invoke(error: ApplicationError) {
        viewModel.sendEvent(ShowErrorMessageEvent(error))
    }
}
