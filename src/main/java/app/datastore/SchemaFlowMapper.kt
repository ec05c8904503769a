/*
 * Turns each string value that reaches emit into one AppData or Languages object and passes
 * exactly one object downstream per value. The provider supplies both the gson helper and the
 * cached-key flow used as the fallback.
 */
package app.datastore

import app.util.AppStyleConfig
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.models.appArchitecture.SchemaModel.Languages
import flow.FlowCollector
import flow.FlowUtils

/**
 * Maps a cached JSON string to [AppData] (mode 0) or [Languages] (any other mode),
 * falling back to the stored schema when the cache is empty.
 */
class SchemaFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val provider: SchemaPrefsRepository,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Upstream values must be non-null Strings, or this cast throws.
                val cached = value as String
                val appData = if (cached.isNotEmpty()) {
                    provider.gson.f(AppData::class.java, cached).also {
                        // Only freshly parsed app data has its tab bar screens sorted and is
                        // applied to the app style; the fallback path skips both.
                        it.tabBar?.sortScreen()
                        AppStyleConfig.applyAppData(it)
                    }
                } else {
                    // Suspends until the cached-key flow gives its first value; a null appData
                    // there becomes a new default AppData.
                    FlowUtils.first(provider.observeCachedKeyC()).appData ?: AppData()
                }
                downstream.emit(appData)
            }

            else -> {
                val cached = value as String
                val languages = if (cached.isNotEmpty()) {
                    provider.gson.f(Languages::class.java, cached)
                } else {
                    FlowUtils.first(provider.observeCachedKeyC()).languages ?: Languages()
                }
                downstream.emit(languages)
            }
        }
    }
}
