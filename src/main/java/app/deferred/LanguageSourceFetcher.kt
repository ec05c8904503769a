/*
 * Returns the first value the currency preferences repository emits, suspending until one arrives.
 */
package app.deferred

import app.datastore.CurrencyPrefsRepository
import kotlinx.coroutines.flow.first

class LanguageSourceFetcher(private val sourceProvider: CurrencyPrefsRepository) {
    suspend fun fetch(): Any? = sourceProvider.currencies().first()
}
