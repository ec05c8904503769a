package ratings

import app.data.UiAction
import com.elmerio.models.OrderRating
import kotlinx.parcelize.Parcelize

/** The user's order ratings, loaded for the ratings screen. */
@Parcelize
data class ListLoaded(val items: ArrayList<OrderRating>) : UiAction()
