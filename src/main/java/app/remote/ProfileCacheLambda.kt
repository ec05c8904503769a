/*
 * Flow body for the user profile: it emits a cached copy stored under CacheKey.UserProfile when
 * one exists and no refresh is forced. Otherwise it calls fallback, parses the returned JsonObject
 * as an account profile, emits that, and only then writes the raw JSON to the cache. Cached data
 * is parsed with ProfileUserResponseType, but fresh data is parsed with
 * AccountProfileResponseType. Since the emit happens before the write, a collector already holds
 * the fresh value if the cache write then fails and rethrows.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.logging.SentryLogger
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import org.json.JSONObject
import yi.j_2

class ProfileCacheLambda(private val cache: CacheStore?, private val forceRefresh: Boolean, private val fallback: StatusLambda) : suspend (j_2<Any?>) -> Unit {
    override suspend fun invoke(p1: j_2<Any?>) {
        val tag = CacheKey.UserProfile
        // Serve the cached profile unless a refresh is forced; any failure falls through to a fresh fetch.
        if (cache != null) {
            var cachedProfile: Any? = null
            try {
                // If forceRefresh is true, the lookup is skipped. The same 0 argument is given to
                // isCached, read and write, so the lookup targets the entry that the write fills.
                if (!forceRefresh && CacheStore.isCached(cache, tag, 0.toLong())) {
                    val cached = CacheStore.read(cache, tag, 0.toLong())
                    if (cached != null) {
                        val profileResult: Any = Gson().fromJson(cached, ProfileUserResponseType().type)
                        cachedProfile = profileResult
                    }
                }
            } catch (e: Exception) {
                // Every exception is swallowed here so the fresh fetch still runs. Only JSON parse
                // errors are logged, at debug level.
                if (e is JsonSyntaxException) SentryLogger.captureException(SentryLevel.DEBUG, e)
            }
            if (cachedProfile != null) {
                p1.emit(cachedProfile)
                return
            }
        }
        // This cast is outside the try, so a non-object result from fallback throws before any
        // handler below runs.
        val jsonResult = (fallback.invoke() as JsonObject)
        try {
            val typed: Any = Gson().fromJson(jsonResult, AccountProfileResponseType().type)
            p1.emit(typed)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(jsonResult.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            val message = e.message
            throw e
        }
        if (cache != null) {
            try {
                // The unparsed JsonObject is stored, so a later cached read parses it again with
                // Gson.
                CacheStore.write(cache, jsonResult, tag, 0.toLong(), 24)
            } catch (e: JsonSyntaxException) {
                SentryLogger.captureWithPayload(e, JSONObject(jsonResult.toString()), null, SentryLevel.WARNING, e)
                throw e
            } catch (e: Throwable) {
                ThrowableMapper.mapToApplicationError(e)
                val message = e.message
                throw e
            }
        }
    }
}
