/*
 * Reports an ApplicationError to the rating details view model as a show-error event, then sends
 * CommentsLoadedEvent, always in that order.
 */
package app.ratingdetails

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import app.data.ShowErrorMessageEvent

class RatingDetailsFailureHandler(private val viewModel: RatingDetailsViewModel) {
    suspend operator fun invoke(error: ApplicationError) {
        viewModel.sendEvent(ShowErrorMessageEvent(error))
        viewModel.sendEvent(CommentsLoadedEvent)
    }
}
