package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Removes every stored preference except the language and first-run flags
 * and the entries whose key starts with "liked_products_".
 */
class ClearLikedProductsAction {

    suspend fun clearLikedProducts(preferences: MutablePreferences) {
        val systemKeys = setOf(
            DataStoreManager.currentLang.name,
            DataStoreManager.isFirstTime.name,
            DataStoreManager.isLangChanged.name
        )

        // Keys are gathered into a list first and removed afterwards, so removal doesn't alter the
        // map being filtered.
        val keysToRemove = preferences.asMap().keys.filter { key ->
            key.name !in systemKeys && !key.name.startsWith("liked_products_")
        }

        keysToRemove.forEach { key ->
            preferences.remove(key)
        }
    }
}
