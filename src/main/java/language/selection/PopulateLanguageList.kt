/*
 * Adds a button for each language that has a name, taking the entries from the fragment's loaded
 * list or from the cached schema languages, and passes each button a position.
 */
package language.selection

import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.first

// Uses the fragment's own language list when it has entries, otherwise the schema's supported languages.
@Suppress("UNCHECKED_CAST")
suspend fun SelectLanguageSheetFragment.populateLanguageList() {
    // Counts every entry, including unnamed ones that get no button, so each index equals the
    // entry's position in its source list.
    var i = 0
    schemaDataStore.cachedSiteLanguages().first()?.supported
        .let { languagesFromApi ->
            (isLanguageLoaded.value as ArrayList<SchemaModel.Supported>?)
                ?.let { languagesFromCache ->
                    if (languagesFromCache.isNotEmpty()) {
                        languagesFromCache.forEach {
                            it.name?.let { _ -> addLanguageButton(languagesFromCache[i], i) }
                            i++
                        }
                    } else
                        languagesFromApi?.forEach {
                            it.name?.let { _ -> addLanguageButton(it, i) }
                            i++
                        }
                }
                ?: languagesFromApi?.forEach {
                    it.name?.let { _ -> addLanguageButton(it, i) }
                    i++
                }
        }
}
