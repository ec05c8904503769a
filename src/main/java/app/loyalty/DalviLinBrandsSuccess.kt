/*
 * Carries a loaded brand list and an excluded flag as a parcelable navigation action whose text
 * form uses the OnGet prefix.
 */
package app.loyalty

import app.blogs.BaseNavigationAction
import com.elmerio.models.Brand
import kotlinx.parcelize.Parcelize

@Parcelize
data class DalviLinBrandsSuccess(
    val brands: ArrayList<Brand>,
    val excluded:Boolean
): BaseNavigationAction() {
    override fun toString(): String =
        "OnGetDalviLinBrandsSuccess(brands=$brands, excluded=$excluded)"
}
