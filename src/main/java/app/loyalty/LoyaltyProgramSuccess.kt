/*
 * Carries a loaded loyalty program as a parcelable navigation action, and loadLoyaltyProgram casts
 * its action to this type.
 */
package app.loyalty

import app.blogs.BaseNavigationAction
import com.elmerio.models.LoyaltyProgram
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyProgramSuccess(
    val loyaltyProgram: LoyaltyProgram
): BaseNavigationAction() {
    override fun toString(): String =
        "OnGetLoyaltyProgramSuccess(loyaltyProgram=$loyaltyProgram)"
}
