/*
 * Selects the cached schema language at an index; an out-of-range index or missing data leaves the
 * selection unchanged.
 */
package language.selection

import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import kotlinx.coroutines.flow.first

suspend fun SelectLanguageSheetFragment.selectLanguageByIndex(index: Int) {
    schemaDataStore.cachedSiteLanguages().first()?.supported?.getOrNull(index)?.let {
        selectedLanguage = it
    }
}
