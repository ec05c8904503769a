/*
 * Wraps two untyped fields whose roles depend on the method called. loadListModel reads payload as
 * a CacheConfig and root as a MobileServiceHolder. addHeader reads payload as a HeadersBuilder,
 * and getRoot casts root to a LinearLayout. Each cast throws if the field holds another type, so
 * callers must fill the fields to match the method they call.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import app.data.CacheStore
import app.settings2.AppVersionCache
import app.settings2.CacheConfig
import app.settings2.MobileServiceHolder
import com.google.gson.Gson
import com.elmerio.models.ResponseListModel
import flows.ErrorFlow
import forceupdate.ResponseModelFlow
import forceupdate.StoreFlow
import http.HeadersBuilder
import androidx.viewbinding.ViewBinding
import java.util.Locale

class RequestHeaderBuilder : ViewBinding {
    @JvmField
    var root: Any? = null
    @JvmField
    var payload: Any? = null

    /**
     * Returns a flow over the cached list when the entry (baseCache, cacheType, 0L) exists and
     * yields JSON; otherwise returns a flow built from getForceUpdateData and the config's store
     * function.
     */
    suspend fun loadListModel(): ErrorFlow {
        val config = payload as CacheConfig
        val baseCache = config.baseCache
        val cacheType = config.cacheType

        var cachedList: ResponseListModel? = null

        if (CacheStore.isCached(baseCache, cacheType, 0L)) {
            cacheType.name
            val json = CacheStore.readJson(baseCache, cacheType, 0L)
            if (json != null) {
                val jsonTypeToken = AppVersionCache().type
                val gson = Gson()
                val fromJson: Any = gson.fromJson(json, jsonTypeToken)
                cachedList = fromJson as ResponseListModel
            }
        }

        return if (cachedList != null) {
            ErrorFlow(ResponseModelFlow(cachedList))
        } else {
            val loader1 = (root as MobileServiceHolder)::getForceUpdateData
            val loader2 = (payload as CacheConfig)::store
            ErrorFlow(StoreFlow(loader1, loader2))
        }
    }

    /**
     * Rejects an empty name, a null value, or any character outside 0x20..0x7e in either; a tab in
     * a name gives "Unexpected char 0x09 at ...".
     */
    fun addHeader(name: String, value: String?) {
        val builder = payload as HeadersBuilder

        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }

        var index = 0
        val nameLength = name.length
        while (index < nameLength) {
            val char = name[index]
            if (char.code <= 0x1f || char.code >= 0x7f) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header name: %s",
                        char.code, index, name
                    )
                )
            }
            index++
        }

        if (value == null) {
            throw IllegalArgumentException("value == null")
        }

        index = 0
        val valueLength = value.length
        while (index < valueLength) {
            val char = value[index]
            if (char.code <= 0x1f || char.code >= 0x7f) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header value: %s",
                        char.code, index, value
                    )
                )
            }
            index++
        }

        // Names and values alternate; every earlier value of this header is dropped.
        val existingHeaders = builder.namesAndValues
        var i = 0
        // Example: with [Accept, a, X-Id, 1, accept, b], adding ACCEPT removes both matching
        // pairs, stepping i back by 2 after each removal, and leaves [X-Id, 1] before the new pair
        // is added.
        while (i < existingHeaders.size) {
            if (name.equals(existingHeaders[i], ignoreCase = true)) {
                existingHeaders.removeAt(i)
                existingHeaders.removeAt(i)
                i -= 2
            }
            i += 2
        }

        existingHeaders.add(name)
        // Trimming comes after validation, so only surrounding spaces can be removed.
        existingHeaders.add(value.trim())
    }

    override fun getRoot(): View {
        return root as LinearLayout
    }
}
