package app.storage

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import java.util.Calendar
import java.util.concurrent.TimeUnit

class FreshnessCheck(private val config: CacheKey, private val store: JsonCache) {

    // Returns true while the stored timestamp is within the allowed age,
    // false once it has expired.
    suspend fun isFresh(): Boolean {
        val key = stringPreferencesKey(config.key)
        // A missing timestamp defaults to "0", so elapsed time is huge and the entry counts as
        // expired.
        val store = (store.dataStore.
        observeValue(key, "0")).first().toLong()

        val now = Calendar.getInstance().timeInMillis
        val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(now - store)
        // Strictly greater, so an entry exactly maxAgeMinutes old still counts as fresh.
        val isExpired = elapsedMinutes > config.maxAgeMinutes
        return !isExpired
    }
}
