/*
 * Records that the language changed, passes the selection to any listener, then closes the sheet.
 */
package language.selection

import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment

suspend fun SelectLanguageSheetFragment.confirmLanguageSelection() {
    languageDataStore.saveLangChangedFlag(true)
    languageSelectedListener?.invoke(selectedLanguage)
    dismissAllowingStateLoss()
}
