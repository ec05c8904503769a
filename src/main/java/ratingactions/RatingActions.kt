package ratingactions

import app.data.UiAction
import com.elmerio.models.OrderDetailsRating
import kotlinx.parcelize.Parcelize

/** The order's rating was loaded; with [shouldFill] the form is filled from it again. */
@Parcelize
data class RatingDetailsLoaded(val rating: OrderDetailsRating, val shouldFill: Boolean) : UiAction()

/** A rating was sent: the screen recomputes its step from the rating it holds. */
@Parcelize
object RefreshRatingStep : UiAction()

/** The picked images are uploaded; [urls] are their addresses on the store. */
@Parcelize
data class ImagesUploaded(val urls: ArrayList<String>) : UiAction()

/** The image upload failed. */
@Parcelize
object ImagesUploadFailed : UiAction()

/** A support link of the rating screen was tapped: the screen opens [link]. */
@Parcelize
data class OpenSupportLink(val link: String) : UiAction()

/** A review was changed; [message] is the store's answer. */
@Parcelize
data class UpdateReviewSuccessAction(val message: String?) : UiAction()
