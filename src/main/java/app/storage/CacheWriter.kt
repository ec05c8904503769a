/*
 * Serializes a JSON entry to text and saves it under a page key, then saves the current time under
 * the config's key so FreshnessCheck can judge the entry's age.
 */
package app.storage

import com.google.gson.JsonIOException
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.JsonObject
import java.io.IOException
import java.io.StringWriter
import java.util.Calendar

class CacheWriter(private val config: CacheKey?, private val timestamp: Long,
    private val pageIndex: Int, private val pageSize: Int, private val store: JsonCache, private val entry: JsonObject) {
    suspend fun write() {
        // Without a key config nothing is written, neither the entry nor its timestamp.
        if (config == null) { return }
        val key = stringPreferencesKey(
            StringBuilder(config.prefix).append(timestamp)
                .append(pageIndex).append(pageSize).toString()
        )
        val writeTimeKey = stringPreferencesKey(config.key)
        val gson = store.gson
        val stringWriter = StringWriter()
        try {
            // Gson writes through a JsonWriter into the StringWriter; an IOException is rethrown
            // as the unchecked JsonIOException.
            gson.toJson(entry, gson.newJsonWriter(stringWriter))
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
        val value = stringWriter.toString()
        val store = store.dataStore
        store.saveValue(key, value)
        // Record when the entry was written.
        val writeTime = Calendar.getInstance().timeInMillis.toString()
        // Saved after the entry, as epoch milliseconds in text form that FreshnessCheck parses
        // with toLong.
        store.saveValue(writeTimeKey, writeTime)
    }
}
