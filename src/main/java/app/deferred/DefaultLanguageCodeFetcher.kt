package app.deferred

import app.datastore.AppStateRepository
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.first

class DefaultLanguageCodeFetcher(private val schemaProvider: AppStateRepository) {
    /**
     * Falls back to "ar" only when isoCode is null; a value that is not Supported throws on the
     * cast.
     */
    suspend fun fetch(): String =
        (schemaProvider.currentLangFlow.first() as SchemaModel.Supported).isoCode ?: "ar"
}
