package app.loading

import app.data.UiAction
import app.datastore.DataStoreManager
import com.elmerio.R
import androidx.navigation.Navigation
import com.onesignal.OneSignal
import com.elmerio.features.mainActivity.MainActivity
import com.webengage.sdk.android.WebEngage
import siftscience.android.Sift

/**
 * Each tracking and push service is logged out before local session data is cleared, and
 * navigation happens last.
 */
suspend fun MainActivity.performLogout(action: UiAction) {
    WebEngage.get().user().logout()
    // The service provider is touched only if the locator was initialized, avoiding a call on an
    // unset locator.
    if (OneSignal.isInitialized) {
        OneSignal.logout()
    }
    moEngageTracker.logout()
    userDataStore.clearSession()
    likedBlogsDataStore.saveLikedBlogsIds(arrayListOf())
    likedCommentsDataStore.saveFavorites(arrayListOf())
    Sift.unsetUserId()
    // Throws ClassCastException if the action is not Logout.
    val logoutAction = action as Logout
    val menuId = if (logoutAction.isMenuTheme) R.id.menuTheme else R.id.menuHome
    Navigation.findNavController(this, R.id.navHostFragment).navigate(menuId, null)
}
