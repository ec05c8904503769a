/*
 * Wraps one Preferences DataStore. observeValue turns a typed key into a flow of its value,
 * saveValue writes or removes it in one edit, and the companion holds the keys the repositories
 * share. Reads and writes meet only through these key objects, so a repository reading a key sees
 * what another saved under it.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreManager(val dataStore: DataStore<Preferences>) {

    // Reads the value stored under key, falling back to defValue
    fun <T> observeValue(key: Preferences.Key<T>, defValue: T): Flow<T> =
        dataStore.data.map { it[key] ?: defValue }

    /**
     * A null value removes the key, so a later observeValue yields defValue again. The edit
     * applies the change as one transaction and suspends until it is written.
     */
    suspend fun <T> saveValue(key: Preferences.Key<T>, value: T?) {
        dataStore.edit { mutablePrefs ->
            if (value == null) mutablePrefs.remove(key) else mutablePrefs[key] = value
        }
    }

    /**
     * The name string of each key is what gets persisted, so renaming one leaves values saved
     * under the old name out of reach. A key's Kotlin type must also match what was stored under
     * that name.
     */
    companion object {
        val appAds = stringPreferencesKey("app_ads")
        val appData = stringPreferencesKey("app_data")

        init {
            // Key is built but not stored
            stringPreferencesKey("app_settings")
        }

        val branch = stringPreferencesKey("branch")
        val cart = stringPreferencesKey("cart")
        val categories = stringPreferencesKey("categories")
        val currencies = stringPreferencesKey("currencies")
        val currentCurrency = stringPreferencesKey("current_currency")
        val currentSymbol = stringPreferencesKey("current_symbol")
        val currentLang = stringPreferencesKey("current_lang")
        /**
         * A Boolean key; while it is unset, reads give whatever default the caller passes to
         * observeValue.
         */
        val isFirstTime = booleanPreferencesKey("is_first_time_225")
        val isOpenIntroImages = booleanPreferencesKey("is_open_intro_images")
        val isLangChanged = booleanPreferencesKey("is_lang_changed")
        val languageWordsModel = stringPreferencesKey("language_words_model")
        val languages = stringPreferencesKey("languages")
        /**
         * Stores a Long rather than a string or flag.
         */
        val lunchedTime = longPreferencesKey("lunched_time")
        val loyaltyPoints = stringPreferencesKey("loyalty_points")
        val listType = stringPreferencesKey("list_type")
        /**
         * Holds a Set<String>, so neither order nor duplicates are kept.
         */
        val likedBlogsIds = stringSetPreferencesKey("liked_blogs_ids")
        val onesignalSent = booleanPreferencesKey("onesignal_sent")
        val paymentMethods = stringPreferencesKey("payment_methods")
        val schemaModel = stringPreferencesKey("schema_model")
        val scopes = stringPreferencesKey("scopes")
        val searchHistory = stringPreferencesKey("search_history")
        val token = stringPreferencesKey("token")
        val userData = stringPreferencesKey("user_data")
        val userCity = stringPreferencesKey("user_city")
        val userAddress = stringPreferencesKey("user_address")
        val uniqueDeviceNumber = stringPreferencesKey("unique_device_number")
        val settingsModel = stringPreferencesKey("settings_model")
        val store = stringPreferencesKey("store")
        /**
         * Like lunchedTime, this key and lastModifiedProductId hold Long values.
         */
        val lastOrderDate = longPreferencesKey("last_order_date")
        /**
         * The only Double-valued key here.
         */
        val totalOrderValue = doublePreferencesKey("total_order_value")
        val lastModifiedProductId = longPreferencesKey("last_modified_product_id")
    }
}
