/*
 * Refreshes the fragment's language adapter: waits for the store's first current language,
 * replaces the rows with the lazily held list (empty when null), then redraws them all.
 */
package app.ui.bridge

import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment
import kotlinx.coroutines.flow.first

class LanguageListLoader(
    val fragment: SettingsLanguageSheetFragment
) {
    suspend fun load() {
        val adapter = fragment.adapter
        val list = fragment.listLazy.value ?: arrayListOf()
        adapter.currentLanguage = fragment.store.currentLangFlow.first()
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
