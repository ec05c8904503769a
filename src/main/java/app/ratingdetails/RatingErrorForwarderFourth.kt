/*
 * Forwards each application error to the rating details view model by sending it wrapped in a
 * ShowErrorMessageEvent action.
 */
package app.ratingdetails

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel

internal class RatingErrorForwarderFourth(private val viewModel: RatingDetailsViewModel) {
    suspend operator fun invoke(error: ApplicationError) {
        viewModel.sendAction(ShowErrorMessageEvent(error))
    }

}
