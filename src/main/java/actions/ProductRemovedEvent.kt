package actions

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** A product that left a list (the wishlist drops it from its rows). */
@Parcelize
data class ProductRemovedEvent(val productId: Long?) : UiAction()
