/*
 * Parcelable navigation action that carries a list of product offers to its receiver.
 */
package app.cart

import app.blogs.BaseNavigationAction
import com.elmerio.models.OfferModel
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class GetProductOffers (val offers: ArrayList<OfferModel>) : BaseNavigationAction()
