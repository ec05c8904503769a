/*
 * Parcelable navigation action holding the loaded cart model and a logUpdate flag.
 */
package app.cart

import app.blogs.BaseNavigationAction
import com.elmerio.models.CartModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetCartItemsSuccess (val cartItems: CartModel, val logUpdate: Boolean) : BaseNavigationAction()
