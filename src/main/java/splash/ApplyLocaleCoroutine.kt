package splash

import app.datastore.DataStoreManager
import app.locale.LocaleConstants
import com.elmerio.features.splash.SplashFragment
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.first

/**
 * Stores the selected language and, unless the language was changed before,
 * switches the app to its locale.
 */
suspend fun applyLocale(view: SplashFragment, language: SchemaModel.Supported) {
    // The session is cleared before the new language is saved, on every selection.
    view.userDataStore.clearSession()
    view.languageDataStore.saveCurrentLang(language)
    // Marks first-time setup done, so it is stored even if no locale switch follows.
    view.languageDataStore.saveFirstTimeFlag(false)
    // A language changed earlier wins; the locale then stays as is, though the selection is still
    // saved.
    if (!view.languageDataStore.dataStoreManager.observeValue(DataStoreManager.isLangChanged, false).first()) {
        // A null rtl counts as false and picks English.
        if (language.rtl == true) {
            view.changeLanguage(LocaleConstants.arabic.value)
        } else {
            view.changeLanguage(LocaleConstants.english.value)
        }
    }
}
