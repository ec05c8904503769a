/*
 * Stores the selection as the current language, then has the view model request it.
 */
package language.selection

import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment

suspend fun SelectLanguageSheetFragment.saveSelectedLanguage() {
    languageDataStore.saveCurrentLang(selectedLanguage)
    viewModel.getLanguage(selectedLanguage)
}
