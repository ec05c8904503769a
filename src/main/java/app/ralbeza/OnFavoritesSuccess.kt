package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * A product was added to, or removed from, the favourites; the host updates its screens.
 */
@Parcelize
data class OnFavoritesSuccess(val addToFavorite: Boolean, val productId: Long) : BaseNavigationAction()
