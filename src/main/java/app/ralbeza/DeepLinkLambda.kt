/*
 * Opens a deep link once the sign-in state is read: for signed-out users, checkout and
 * rating-details links go to the activity as a NavigationEvent, while every other link, and every
 * link for signed-in users, goes to handleDeepLink.
 */
package app.ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.DeepLinking
import kotlinx.coroutines.CoroutineScope
import app.loading.NavigationEvent
import kotlinx.coroutines.flow.first

class DeepLinkLambda(
    private val fragment: RalbeZaFragment,
    private val deepLink: DeepLinking
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Checkout and rating-details links are not opened directly without a signed-in user
        val isLoggedIn = fragment.userDataStore.isLoggedIn().first()

        if (!isLoggedIn) {
            val deferToActivity = deepLink.type == DeepLinking.DeepLinkType.Checkout ||
                    deepLink.type == DeepLinking.DeepLinkType.RatingDetails

            if (deferToActivity) {
                fragment.dispatchActionToActivity(NavigationEvent)
            } else {
                RalbeZaFragment.handleDeepLink(fragment, deepLink)
            }
        } else {
            RalbeZaFragment.handleDeepLink(fragment, deepLink)
        }
    }
}
