package app.datastore

import com.bumptech.glide.c_2
import java.io.Serializable

class DataStoreManager(private val dataStore: l2.h_2) {

    // Mode 1 reads the value stored under key, falling back to defValue
    fun <T : Serializable> observeValue(key: q2.f_2<T>, defValue: T?): MappedFlow =
        MappedFlow(dataStore.b(), key, defValue, 1)

    /**
     * Writes through a transform applied to mutable preferences; a null value is passed on
     * unchanged to the store.
     */
    suspend fun <T> saveValue(key: q2.f_2<T>, value: T?) {
        val transform: suspend (q2.b_2) -> Unit = { mutablePrefs ->
            mutablePrefs.c(key, value)
        }
        // The write suspends until the datastore has applied the transform.
        dataStore.a(q2.h_2(transform, null))
    }

    companion object {
        val appAds = c_2.C("app_ads")
        val appData = c_2.C("app_data")

        /**
         * This init block runs between appData and branch, following declaration order of the
         * companion initializers.
         */
        init {
            // Key is built but not stored
            c_2.C("app_settings")
        }

        val branch = c_2.C("branch")
        val cart = c_2.C("cart")
        val categories = c_2.C("categories")
        val currencies = c_2.C("currencies")
        val currentCurrency = c_2.C("current_currency")
        val currentSymbol = c_2.C("current_symbol")
        val currentLang = c_2.C("current_lang")
        /**
         * Renaming this key string makes every existing install read the flag as unset again.
         */
        val isFirstTime = c_2.d("is_first_time_225")
        val isOpenIntroImages = c_2.d("is_open_intro_images")
        val isLangChanged = c_2.d("is_lang_changed")
        val languageWordsModel = c_2.C("language_words_model")
        val languages = c_2.C("languages")
        /**
         * Declared directly with an explicit type, so it stores a Long rather than a string or
         * flag.
         */
        val lunchedTime = q2.f_2<Long>("lunched_time")
        val loyaltyPoints = c_2.C("loyalty_points")
        val listType = c_2.C("list_type")
        val likedBlogsIds = q2.f_2<String>("liked_blogs_ids")
        val onesignalSent = c_2.d("onesignal_sent")
        val paymentMethods = c_2.C("payment_methods")
        val schemaModel = c_2.C("schema_model")
        val scopes = c_2.C("scopes")
        /**
         * Holds the search history as one JSON array string, not as separate entries.
         */
        val searchHistory = c_2.C("search_history")
        val token = c_2.C("token")
        val userData = c_2.C("user_data")
        val userCity = c_2.C("user_city")
        val userAddress = c_2.C("user_address")
        val uniqueDeviceNumber = c_2.C("unique_device_number")
        val settingsModel = c_2.C("settings_model")
        val store = c_2.C("store")
        val lastOrderDate = q2.f_2<Long>("last_order_date")
        /**
         * Stored as a Double, so readers must use the same type for this key.
         */
        val totalOrderValue = q2.f_2<Double>("total_order_value")
        val lastModifiedProductId = q2.f_2<Long>("last_modified_product_id")
    }
}
