package app.cart

import androidx.datastore.preferences.core.Preferences
import app.datastore.DataStoreManager
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The list stored as JSON under [key] (of [type]); empty while nothing is stored. */
fun DataStoreManager.getFlowValues(type: Type, key: Preferences.Key<String>): Flow<ArrayList<String>> =
    observeValue(key, "").map { json -> if (json.isEmpty()) arrayListOf() else Gson().fromJson(json, type) }
