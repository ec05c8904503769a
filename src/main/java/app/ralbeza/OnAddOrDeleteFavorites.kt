package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host screen to add a product to, or remove it from, the favourites.
 */
@Parcelize
data class OnAddOrDeleteFavorites(val productId: Long, val addToFavorite: Boolean) : BaseNavigationAction()
