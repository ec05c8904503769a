package app.storage

import android.content.Context
import app.data.CacheStore
import app.datastore.DataStoreManager
import com.google.gson.j_2

class JsonCache( dataStoreManager: DataStoreManager, context: Context
): CacheStore() {
    val dataStore = dataStoreManager
    /**
     * One Gson instance, shared by the loader and writer.
     */
    val gson = j_2()
}
