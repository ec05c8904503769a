/*
 * Checks a language's radio button only when its ISO code matches the stored current language, and
 * records that language as the selection; any other button is unchecked.
 */
package language.selection

import androidx.appcompat.widget.AppCompatRadioButton
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.first

suspend fun SelectLanguageSheetFragment.bindLanguageRadioButton(
    language: SchemaModel.Supported,
    view: AppCompatRadioButton,
) {
    if (language.isoCode == languageDataStore.currentLangFlow.first().isoCode) {
        selectedLanguage = language
        view.isChecked = true
    } else view.isChecked = false
}
