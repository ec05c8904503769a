/*
 * Emits a ResponseModel<SchemaModel> to the collector, preferring the cached schema and otherwise
 * fetching it remotely. The cache path runs only when isValid accepts the Schema key and read
 * returns non-null JSON; it emits once and returns. Otherwise the remote JSON is parsed and
 * emitted, and only after that emit succeeds is the raw JSON written to the cache, so a failed
 * parse or emit leaves the cache unchanged.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.reflect.TypeToken
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import io.sentry.SentryLevel
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

class SchemaCacheCollector(
    private val value: yi.j_2<Any?>,
    private val cache: CacheStore,
    private val remote: RemoteSource,
) {

    suspend operator fun invoke() {
        // Serve the cached schema first; fall back to the remote source on a miss or a failure.
        var emitting = false
        try {
            val key: CacheKey = CacheKey.Schema
            // isValid and read both get the Schema key with a duration of 0L; a null read falls
            // through to the remote path.
            if (cache.isValid(key = key, durationInMinutes = 0L)) {
                val key1: CacheKey = CacheKey.Schema
                val durationInMinutes: Long = 0L
                val cachedJson: com.google.gson.p_2? = cache.read(
                    key = key1,
                    durationInMinutes = durationInMinutes
                )
                if (cachedJson != null) {
                    val cachedType = object : TypeToken<ResponseModel<SchemaModel>>() {}.type

                    val cachedValue: Any? = Gson().fromJson(cachedJson, cachedType)
                    // Set before emit so a collector exception is rethrown below instead of
                    // leading to a second, remote emit.
                    emitting = true
                    value.emit(cachedValue)

                    // Returning here skips both the remote fetch and the cache write.
                    return
                }
            }
        } catch (e: Exception) {
            // Cancellation and collector failures propagate; a cache failure does not. Only syntax
            // errors are logged, at DEBUG level, and then the remote path runs.
            if (e is CancellationException || emitting) throw e
            // Other cache exceptions are dropped without logging.
            if (e is JsonSyntaxException) {
                SentryLogger.captureException(SentryLevel.DEBUG, e)
            }
        }

        // Outside any try: a remote failure propagates directly, with nothing emitted or cached.
        val json = remote.invoke() as com.google.gson.p_2?

        try {
            // Same ResponseModel<SchemaModel> type as the cache path's anonymous token.
            val typeToken = SchemaResponseType2()
            value.emit(Gson().fromJson(json, typeToken.type))
        } catch (error: Throwable) {
            when (error) {
                is JsonSyntaxException -> {
                    SentryLogger.captureWithPayload(
                        error,
                        JSONObject(json.toString()),
                        null,
                        SentryLevel.WARNING,
                        error
                    )

                    throw error
                }
                else -> {
                    ThrowableMapper.mapToApplicationError(error)
                    error.message

                    throw error
                }
            }
        }

        try {
            val key2: CacheKey = CacheKey.Schema
            val durationInMinutes2: Long = 0L
            // Stores the raw remote JSON, not the parsed model, which is the form the cache path
            // reads back and parses.
            cache.write(
                value = json,
                key = key2,
                durationInMinutes = durationInMinutes2
            )
        } catch (error: Throwable) {
            // A write failure is rethrown even though the value has already been emitted.
            when (error) {
                is JsonSyntaxException -> {
                    SentryLogger.captureWithPayload(
                        error,
                        JSONObject(json.toString()),
                        null,
                        SentryLevel.WARNING,
                        error
                    )

                    throw error
                }
                else -> {
                    ThrowableMapper.mapToApplicationError(error)
                    error.message

                    throw error
                }
            }
        }
    }

}
