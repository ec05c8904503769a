package app.deferred

import app.datastore.CurrencyPrefsRepository
import yi.p0_2

class LanguageSourceFetcher(private val sourceProvider: CurrencyPrefsRepository) {
    /**
     * The result is returned untyped, so callers must check its type.
     */
    suspend fun fetch(): Any? = p0_2.n(sourceProvider.observeCurrencies())
}
