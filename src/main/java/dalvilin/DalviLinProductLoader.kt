package dalvilin

import androidx.navigation.fragment.findNavController
import app.ralbeza.NavigateToHomePageFragment
import app.ralbeza.OpenNotifyMeSheet
import app.loading.NavigationEvent
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.SettingsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Handles redeeming the prize of a `DalviLinDetailsFragment`.
 * A free-product prize goes back to home when the store has the loyalty free products feature,
 * otherwise it opens the exchange sheet. Other prizes need a signed-in user: an unavailable
 * product opens the notify-me sheet, an available one the exchange sheet.
 */
internal class DalviLinProductLoader(
    private val fragment: DalviLinDetailsFragment
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.prizeItem.key == LoyaltyProgram.Key.FreeProduct) {
            val prizeItem = fragment.prizeItem
            // With the feature on, the user is returned home instead of being shown the exchange
            // sheet.
            if (fragment.settingsManager.storeFeatures.contains(SettingsModel.Store.Feature.LOYALTY_FREE_PRODUCTS.value)) {
                // Pops up to and including the home destination before asking the parent to open
                // home.
                fragment.findNavController().popBackStack(`R`.id.action_global_homeFragment, true)
                fragment.dispatchActionToParent(NavigateToHomePageFragment(true), false)
            } else {
                fragment.openExchangeSheet(prizeItem)
            }
        } else {
            // The login token flow is cast to Boolean; only its first value is read.
            if (fragment.userDataStore.loginTokenFlow.first() as Boolean) {
                // Only an explicit false counts as unavailable; a null availability goes to the
                // exchange sheet.
                if (fragment.prizeItem.isProductAvailable != null && fragment.prizeItem.isProductAvailable != true) {
                    val availabilityNotify = fragment.prizeItem.features?.availabilityNotify
                    // Without notify data an unavailable product does nothing.
                    if (availabilityNotify != null) {
                        val productID = fragment.prizeItem.productID
                        // A missing product id is sent as 0.
                        val productId = productID ?: 0L
                        fragment.dispatchActionToParent(OpenNotifyMeSheet(productId, 0L, availabilityNotify), false)
                    }
                } else {
                    fragment.openExchangeSheet(fragment.prizeItem)
                }
            } else {
                fragment.dispatchActionToActivity(NavigationEvent.OpenLogin)
            }
        }
    }
}
