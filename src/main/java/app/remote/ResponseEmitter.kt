/*
 * Serves offer list responses cache-first: when the cache may be used and holds a fresh entry,
 * that entry is parsed and emitted. Otherwise the item request runs, its parsed result is emitted,
 * and the raw response is stored. Parse failures on the network path are reported and rethrown.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.flow.FlowCollector
import app.logging.SentryLogger
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import org.json.JSONObject

class ResponseEmitter(
    private val cacheStore: CacheStore,
    private val forceRefresh: Boolean?,
    private val cacheKey: CacheKey?,
    private val timeout: Long,
    private val fetcher: ItemRequestInvoker
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // A null forceRefresh acts like false, while a null cacheKey always skips the cache.
        if (forceRefresh != true && cacheKey != null) {
            var cachedModel: Any? = null
            try {
                if (cacheStore.isFresh(cacheKey, timeout)) {
                    val cached = cacheStore.read(cacheKey, timeout)
                    if (cached != null) {
                        cachedModel = Gson().fromJson(cached, OfferListResponseType().type)
                    }
                }
            } catch (e: Exception) {
                if (e is JsonSyntaxException) {
                    SentryLogger.captureException(SentryLevel.DEBUG, e)
                }
                // fallback to network
            }
            if (cachedModel != null) {
                collector.emit(cachedModel)
                return
            }
        }
        val response = fetcher()
        try {
            val model: Any = Gson().fromJson(
                response,
                OfferListResponseTypeToken().type
            )
            collector.emit(model)
            // Runs only after a successful parse and emit, so a response that fails to parse is
            // never cached. The cacheKey passed here may be null.
            cacheStore.write(response, cacheKey, timeout)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(
                e,
                JSONObject(response.toString()),
                null,
                SentryLevel.WARNING,
                e
            )
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            throw e
        }
    }
}
