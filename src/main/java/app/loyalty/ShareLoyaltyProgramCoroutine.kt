/*
 * Shares a loyalty point's store link with the localized "share" label for a logged-in user, or
 * sends anyone else to login.
 */
package app.loyalty

import app.loading.NavigationEvent
import app.util.shareText
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import kotlinx.coroutines.flow.first

internal suspend fun LoyaltyProgramFragment.shareLoyaltyProgram(point: LoyaltyProgram.Point) {
    if (userDataStore.isLoggedIn().first() == true) {
        // Nothing is shared when the fragment has no activity. A missing label becomes an empty
        // string.
        activity?.let { it.shareText(point.shareStoreUrl.toString(), languageWords.pages.products["share"].orEmpty()) }
    } else dispatchActionToActivity(NavigationEvent.LOGIN)
}
