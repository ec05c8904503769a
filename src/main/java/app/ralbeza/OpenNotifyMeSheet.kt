package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host to open the notify-me sheet of a product that is out of stock.
 */
@Parcelize
data class OpenNotifyMeSheet(val productId: Long, val productImage: String?, val productName: String?) : BaseNavigationAction()
