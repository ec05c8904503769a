/*
 * Loads Gson-parsed values from a cache or a suspend call, and picks the custom field sections
 * shown for a product. toFlow uses the cache only on a fresh hit when no refresh is forced;
 * otherwise it calls out and caches the result. mapProductToCustomFields filters the list that
 * parseCustomFields produces.
 */
package app.data

import app.storage.CacheKey
import com.google.gson.Gson
import app.logging.SentryLogger
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import com.google.gson.reflect.TypeToken
import com.elmerio.models.CustomField
import com.elmerio.models.CustomFieldModel
import com.elmerio.models.ResponseListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class CustomFieldMapper {

    /**
     * Emits the cached entry while it is fresh unless a refresh is forced; otherwise runs call,
     * emits the parsed response and then caches it. Cache failures fall through to call.
     */
    inline fun <reified T> toFlow(
        cacheStore: CacheStore?,
        cacheKey: CacheKey?,
        cacheDuration: Long = 0,
        forceRefresh: Boolean? = null,
        cacheTag: String? = null,
        crossinline call: suspend () -> JsonElement?,
    ): Flow<T?> = flow {
        // Reified T lets this anonymous TypeToken keep T's generic arguments, so Gson can build
        // parameterized types such as lists.
        val type = object : TypeToken<T>() {}.type
        var cached: JsonElement? = null
        if (forceRefresh != true && cacheStore != null && cacheKey != null) {
            try {
                if (cacheStore.isValid(cacheKey, cacheDuration)) cached = cacheStore.read(cacheKey, cacheDuration)
            } catch (e: Exception) {
                // Any read failure leaves cached null, so the call runs; only malformed JSON is
                // reported.
                if (e is JsonSyntaxException) SentryLogger.captureException(SentryLevel.DEBUG, e)
            }
        }
        if (cached != null) {
            emit(Gson().fromJson<T>(cached, type))
        } else {
            val json = call()
            emit(Gson().fromJson<T>(json, type))
            // Emission comes before the write, so the collector gets data even if caching then
            // fails; arrays, primitives and null results are never cached.
            if (cacheStore != null && json is JsonObject) cacheStore.write(json, cacheKey, cacheDuration)
        }
    }

    /**
     * Uses the first model whose entityId equals productId and keeps only Text, Number and Date
     * fields in each section. It then takes the first two sections and drops those left empty, so
     * sections [A with no kept fields, B, C] give [B] and C is never reached. No match gives an
     * empty list.
     */
    fun mapProductToCustomFields(
        productId: Long?,
        customFieldsModelList: ArrayList<CustomFieldModel>,
    ): ArrayList<CustomField> {
        return ArrayList(
            customFieldsModelList.find {
                it.entityId == productId
            }?.sections?.map {
                it.copy(
                    fields = ArrayList(it.fields.filter { field ->
                        field.type in listOf(
                            CustomField.Type.Text,
                            CustomField.Type.Number,
                            CustomField.Type.Date
                        )
                    })
                )
            }?.take(2)?.filter { field -> field.fields.isNotEmpty() }
                .orEmpty()
        )
    }

    fun parseCustomFields(jsonObject: JsonElement): ArrayList<CustomFieldModel> {
        val responseType = object : TypeToken<ResponseListModel<CustomFieldModel>>() {}.type

        return Gson().fromJson<ResponseListModel<CustomFieldModel>>(jsonObject, responseType).data as ArrayList<CustomFieldModel>
    }
}
