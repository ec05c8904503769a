/*
 * Carries a loaded product list and an excluded flag as a parcelable navigation action whose text
 * form uses the OnGet prefix.
 */
package app.loyalty

import app.blogs.BaseNavigationAction
import com.elmerio.models.BaseProduct
import kotlinx.parcelize.Parcelize

@Parcelize
data class DalviLinProductsSuccess(
    val products: ArrayList<BaseProduct>,
    val excluded:Boolean
): BaseNavigationAction() {
    override fun toString(): String =
        "OnGetDalviLinProductsSuccess(products=$products, excluded=$excluded)"
}
