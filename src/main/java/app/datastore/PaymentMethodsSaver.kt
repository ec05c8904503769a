/*
 * Keeps the payment method names as one JSON string in the data store. Saving drops any
 * "apple_pay" entry, and observing decodes the string back into a list.
 */
package app.datastore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PaymentMethodsSaver(private val dataStore: DataStoreManager) {

    val gson = Gson()

    /**
     * An empty stored string, also the default when nothing is saved, yields an empty list without
     * calling Gson.
     */
    fun observePaymentMethods(): Flow<ArrayList<String>> = dataStore.observeValue(DataStoreManager.paymentMethods, "")
        .map { if (it.isEmpty()) arrayListOf() else gson.fromJson(it, object : TypeToken<ArrayList<String>>() {}.type) }

    suspend fun saveWithoutApplePay(list: ArrayList<String>) {
        list.filter { it != "apple_pay" }.let { filtered ->
            dataStore.saveValue(DataStoreManager.paymentMethods, gson.toJson(filtered))
        }
    }
}
