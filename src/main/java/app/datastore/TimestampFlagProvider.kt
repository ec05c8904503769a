/*
 * Exposes the stored last order time as Dates and the stored total order value as Doubles.
 */
package app.datastore

import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TimestampFlagProvider(val dataStore: DataStoreManager) {

    private val gson = Gson()

    /**
     * With nothing stored, it falls back to the time timestampFlow was called.
     */
    fun timestampFlow(): Flow<Date> =
        dataStore.observeValue(DataStoreManager.lastOrderDate, Date().time).map { Date(it) }

    fun ratioValue(): Flow<Double> = dataStore.observeValue(
        DataStoreManager.totalOrderValue,
        0.0
    )
}
