package app.loaders

import app.datastore.SchemaPrefsRepository
import com.elmerio.models.appArchitecture.AppData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Reads the app data last stored with the schema; the component runs it blocking to provide AppData.
 */
class AppDataLoader(
    private val schemaDataStore: SchemaPrefsRepository,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> AppData? {
    override suspend fun invoke(scope: CoroutineScope): AppData? = schemaDataStore.cachedAppData().first()
}
