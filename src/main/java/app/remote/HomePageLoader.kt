/*
 * Serves the home page sections to a flow collector, from the cache when allowed and fresh,
 * otherwise from the remote loader. Cached JSON is decoded with one list type token and remote
 * JSON with another. The remote result is saved under the same key only after it has been emitted.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.logging.SentryLogger
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** Emits the home page from a fresh cache unless a refresh is forced, else loads, emits and caches it. */
class HomePageLoader(
    private val cache: CacheStore,
    private val forceRefresh: Boolean?,
    private val remoteLoader: SuspendInvokeLambda3,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val cacheKey = CacheKey.HomePage
        // Set just before emitting the cached value, so any later exception comes from the
        // collector and is rethrown instead of being treated as a cache failure.
        var emitting = false
        try {
            // A null flag throws here and falls through to the remote load.
            if (!forceRefresh!! && cache.isFresh(cacheKey, 0L)) {
                val cachedJson = cache.read(cacheKey, 0L)
                if (cachedJson != null) {
                    val parsed = Gson().fromJson<Any?>(cachedJson, HomePageListTypeToken().type)
                    emitting = true
                    collector.emit(parsed)
                    return
                }
            }
        } catch (e: Exception) {
            if (emitting) throw e
            // Only malformed cached JSON is logged; any other cache error, including the null
            // flag, falls through to the remote load without a report.
            if (e is JsonSyntaxException) {
                SentryLogger.captureException(SentryLevel.DEBUG, e)
            }
        }
        val sections = remoteLoader()
        try {
            collector.emit(Gson().fromJson(sections, HomePageListTypeToken2().type))
            cache.save(sections, CacheKey.HomePage, 0L)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(sections.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
