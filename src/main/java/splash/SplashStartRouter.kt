/*
 * Chooses the first screen after splash and sends it as StartNavigate. It uses cached app data,
 * whether the intro images were opened and, when sign-in is forced, the login state. Login
 * outranks intro, intro outranks menu, and HOME is the fallback.
 */
package splash

import app.datastore.DataStoreManager
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.models.appArchitecture.AppData
import kotlinx.coroutines.flow.first

suspend fun SplashViewModel.routeStart() {
    // With nothing cached, a default AppData is used so a route is still chosen.
    val appData = schemaDataStore.cachedAppData().first() ?: AppData()
    val isOpenIntroImage = introImagesDataStore.dataStoreManager
        .observeValue(DataStoreManager.isOpenIntroImages, false)
        .first()

    val introImages = appData.introImages ?: arrayListOf()
    val place: NavigateToNextPage

    if (!settingsManager.isAuthForced) {
        place = when {
            // The intro shows only while images exist and the opened flag is still false.
            introImages.isNotEmpty() && !isOpenIntroImage -> NavigateToNextPage.INTRO
            appData.themeType == AppData.ThemeType.Menu -> NavigateToNextPage.MENU
            else -> NavigateToNextPage.HOME
        }
    } else {
        val isLogin = userDataStore.isLoggedIn().first()
        place = when {
            !isLogin -> NavigateToNextPage.LOGIN
            introImages.isNotEmpty() && !isOpenIntroImage -> NavigateToNextPage.INTRO
            appData.themeType == AppData.ThemeType.Menu -> NavigateToNextPage.MENU
            else -> NavigateToNextPage.HOME
        }
    }

    sendAction(StartNavigate(place))
}
