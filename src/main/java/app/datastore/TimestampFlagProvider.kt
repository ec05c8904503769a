package app.datastore

import com.google.gson.Gson
import java.util.Date

class TimestampFlagProvider(private val dataStore: DataStoreManager) {

    private val gson = Gson()

    fun timestampFlow(): CategoryFlow = CategoryFlow(
        dataStore.observeValue(DataStoreManager.lastOrderDate, Date().time),
        5
    )

    /**
     * Yields 0.0 until a total order value has been saved.
     */
    fun ratioValue(): PreferenceFlow = dataStore.observeValue(
        DataStoreManager.totalOrderValue,
        0.0
    )
}
