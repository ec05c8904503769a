/*
 * Serves a comment list to a flow collector, reading the cache first and falling back to the
 * remote source. Cached text is parsed with CommentListResponseType3, while fresh JSON is parsed
 * as ResponseListModel<Comment>. The fresh value is emitted and then stored under cacheKey with
 * cacheTtl.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.logging.SentryLogger
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CachedFetchLambda(
    private val repository: CacheStore,
    private val forceRefresh: Boolean?,
    private val cacheKey: CacheKey?,
    private val cacheTtl: Long,
    private val remoteSource: RemoteFetchLambda,
) {
    suspend fun invoke(collector: FlowCollector<Any>) {
        // ── Step 1: Try cache (if available) ──
        try {
            // The cache is skipped when forceRefresh is true or no key is given. A null
            // forceRefresh counts as not forced.
            if (forceRefresh != true && cacheKey != null) {
                if (repository.hasValidCache(cacheKey, cacheTtl)) {
                    val cached = repository.readCache(cacheKey, cacheTtl)
                    if (cached != null) {
                        val parsed: Any = Gson().fromJson(cached, CommentListResponseType3().type)
                        collector.emit(parsed)
                        return
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch cannot swallow it. Other cache errors
            // fall through to the remote fetch, and only JSON syntax errors are logged.
            throw e
        } catch (e: Exception) {
            if (e is JsonSyntaxException) {
                SentryLogger.captureException(SentryLevel.DEBUG, e)
            }
        }

        // ── Step 2: Fallback to Remote ──
        val jsonObject = remoteSource.invoke()

        // ── Step 3: Parse fresh data, emit it and store it in the cache ──
        try {
            val parsed: Any = Gson().fromJson(jsonObject, CommentListTypeToken().type)
            collector.emit(parsed)
            // The cache is written only after a successful parse and emit, so an unparseable
            // response never reaches it.
            repository.writeCache(jsonObject, cacheKey, cacheTtl)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(jsonObject.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            throw e
        }
    }
}
