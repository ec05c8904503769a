/*
 * Parcelable UI action that carries a fetched list of wish list products.
 */
package app.elmerio.lambdas

import app.data.UiAction
import com.elmerio.models.BaseProduct
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetWishProductsList(
    val products: ArrayList<BaseProduct>,
) : UiAction()
