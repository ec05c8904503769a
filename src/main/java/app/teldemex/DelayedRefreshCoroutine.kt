/*
 * Suspends for ten seconds, then makes the view model fetch the store-about data again.
 */
package app.teldemex

import com.elmerio.features.menuTheme.teldeMexSheet.ContactUsRestaurantViewModel
import kotlinx.coroutines.delay

suspend fun delayedRefresh(model: ContactUsRestaurantViewModel) {
    delay(10000)
    model.fetchStoreAbout()
}
