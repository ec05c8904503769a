package app.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

object CommonUtils {

    /** Key of the liked product ids of one user; ClearLikedProductsAction keeps keys with this prefix. */
    fun getLikedProductsStore(userId: String): Preferences.Key<Set<String>> =
        stringSetPreferencesKey("liked_products_$userId")
}
