package app.deferred

import app.datastore.AppStateRepository
import kotlinx.coroutines.flow.first

class DefaultLanguageCodeFetcher(private val schemaProvider: AppStateRepository) {
    /**
     * Falls back to "ar" only when isoCode is null.
     */
    suspend fun fetch(): String =
        schemaProvider.currentLangFlow.first().isoCode ?: "ar"
}
