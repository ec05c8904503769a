package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host to open the notify-me sheet of a product that is out of stock.
 */
@Parcelize
data class OpenNotifyMeSheet(val productId: Long, val productImage: String?, val productName: String?) : BaseNavigationAction() {
    /** A product list's cell asks for the sheet with the product's notify channels (the sheet reads the product itself). */
    constructor(productId: Long, @Suppress("UNUSED_PARAMETER") stockConfig: com.elmerio.models.BaseProduct.AvailabilityNotify) : this(productId, null, null)
}
