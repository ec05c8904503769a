package splash

import datastore.DataStoreManager
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.models.appArchitecture.AppData
import kotlinx.coroutines.flow.first

suspend fun SplashViewModel.routeStart() {
    val schemaModel = schemaDataStore.observeCachedKeyA().first()
    val isOpenIntroImage = introImagesDataStore.dataStoreManager
        .observeValue(DataStoreManager.isOpenIntroImages, false)
        .first()

    val introImages = schemaModel.introImages ?: arrayListOf()
    val place: CartSnapshot

    // Forced auth puts ForceLogin ahead of everything, so a logged-out user never sees intro or a
    // theme.
    if (!settingsManager.isAuthForced) {
        place = when {
            // Intro shows only while images exist and the opened flag is still false.
            introImages.isNotEmpty() && !isOpenIntroImage -> CartSnapshot.Intro
            schemaModel.themeType == AppData.ThemeType.Menu -> CartSnapshot.MenuThem
            else -> CartSnapshot.StoreTheme
        }
    } else {
        val isLogin = userDataStore.observeLoginState().first()
        place = when {
            !isLogin -> CartSnapshot.ForceLogin
            introImages.isNotEmpty() && !isOpenIntroImage -> CartSnapshot.Intro
            schemaModel.themeType == AppData.ThemeType.Menu -> CartSnapshot.MenuThem
            else -> CartSnapshot.StoreTheme
        }
    }

    sendAction(StartNavigate(place))
}
