package app.loading

import app.data.UiAction
import app.datastore.DataStoreManager
import com.elmerio.R
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.navOptions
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
    // Both sit in main_navigation, which the login host can't reach them in: the main graph opens
    // again on the one picked, in place of what showed.
    val navController = Navigation.findNavController(this, R.id.navHostFragment)
    (navController.graph.findNode(R.id.main_navigation) as NavGraph).setStartDestination(menuId)
    navController.navigate(R.id.main_navigation, null, navOptions { popUpTo(R.id.start_navigation) {} })
}
