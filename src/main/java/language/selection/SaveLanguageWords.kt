/*
 * Stores the loaded words, then emits the success event, so the selected language is reported only
 * after the words are saved.
 */
package language.selection

import com.elmerio.features.store.selectLanguage.SelectLanguageViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.SchemaModel

suspend fun SelectLanguageViewModel.saveLanguageWords(
    words: LanguageWords,
    selectedSupported: SchemaModel.Supported
) {
    languageWordsDataStore.saveLanguageWords(words)
    sendEvent(GetLanguageSuccess(selectedSupported))
}
