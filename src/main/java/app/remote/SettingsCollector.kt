package app.remote

import app.data.CacheStore
import app.storage.CacheKey
import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Cache-aware collector for [SettingsSupplier] consumers.
 *
 *  - Unless [forceRefresh] is true, a cached settings entry is parsed and emitted
 *    without fetching.
 *  - Otherwise, or when the cache yields nothing or reading it fails, the settings
 *    are fetched, parsed, emitted and then stored in the cache.
 */
class SettingsCollector(
    private val storage: CacheStore,
    private val forceRefresh: Boolean?,
    private val fetcher: SettingsSupplier,
    ) {
    /** Cache failures only leave a DEBUG report for parse errors and fall back to
     * fetching. Fetch failures propagate unchanged. A parse failure of the fetched
     * payload is reported together with the payload and rethrown; any other failure
     * while parsing, emitting or storing is passed to [ThrowableMapper] and rethrown. */
    suspend fun collect(collector: FlowCollector<SettingsModelResponse?>) {
        var cached: SettingsModelResponse? = null
        try {
            // A null forceRefresh counts as false, so the cache is consulted.
            if (forceRefresh != true &&
                storage.hasEntry(
                    key = CacheKey.Settings,
                    expirationMs = 0L,
                )
            ) {
                // A null read falls through to the fetch below instead of emitting null.
                storage.read(
                    key = CacheKey.Settings,
                    expirationMs = 0L,
                )?.let { cachedJson ->
                    val jsonTree = cachedJson
                    val result = Gson().fromJson<SettingsModelResponse>(jsonTree, SettingsResponseTypeToken().type)
                    // Returning after emitting this skips the fetch and the cache write, so a cache
                    // hit never refreshes the stored entry.
                    cached = result!!
                }
            }
        } catch (err: Exception) {
            // Any cache failure is swallowed so the fetch can still run; only parse errors leave a
            // DEBUG report.
            if (err is JsonSyntaxException) {
                SentryLogger.captureException(SentryLevel.DEBUG, err)
            }
        }
        cached?.let { return collector.emit(it) }
        // Reached on a forced refresh, a missing entry, a null read or any cache failure.
        val jsonTree = fetcher.invoke()
        try {
            val result = Gson().fromJson<SettingsModelResponse>(jsonTree, FetchedSettingsTypeToken().type)
            // If this emit or parse throws, the rethrow skips the write, so a payload that fails
            // to parse is never cached.
            collector.emit(result!!)
        } catch (error: JsonSyntaxException) {
            SentryLogger.captureWithPayload(error, JSONObject(jsonTree.toString()), "store/settings", SentryLevel.WARNING, error)
            throw error
        } catch (error: Throwable) {
            ThrowableMapper.mapToApplicationError(error)
            error.message
            throw error
        }
        // Writing after the emit means a write failure is rethrown to the caller after it has
        // already received the value.
        try {
            storage.write(
                jsonElement = jsonTree,
                key = CacheKey.Settings,
                expirationMs = 0L,
            )
        } catch (error: JsonSyntaxException) {
            SentryLogger.captureWithPayload(error, JSONObject(jsonTree.toString()), "store/settings", SentryLevel.WARNING, error)
            throw error
        } catch (error: Throwable) {
            ThrowableMapper.mapToApplicationError(error)
            error.message
            throw error
        }
    }
}
