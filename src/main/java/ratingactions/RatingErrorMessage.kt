package ratingactions

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** The order's rating could not be shown: the screen tells [message] and goes back. */
@Parcelize
data class RatingErrorMessage(val message: String) : UiAction()
