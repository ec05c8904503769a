package app.deferred

import app.datastore.AppStateRepository
import com.elmerio.models.appArchitecture.SchemaModel
import yi.p0_2

class DefaultLanguageCodeFetcher(private val schemaProvider: AppStateRepository) {
    /**
     * Falls back to "ar" only when isoCode is null; a value that is not Supported throws on the
     * cast.
     */
    suspend fun fetch(): String =
        (p0_2.n(schemaProvider.getCurrentLangFlow()) as SchemaModel.Supported).isoCode ?: "ar"
}
