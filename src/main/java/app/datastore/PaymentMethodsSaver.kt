package app.datastore

import com.google.gson.Gson

class PaymentMethodsSaver(private val dataStore: DataStoreManager) {

    val gson = Gson()

    /**
     * Entries equal to "apple_pay" are dropped before saving, e.g. ["card","apple_pay"] stores
     * ["card"].
     */
    suspend fun saveWithoutApplePay(list: ArrayList<String>) {
        list.filter { it != "apple_pay" }.let { filtered ->
            dataStore.saveValue(DataStoreManager.paymentMethods, gson.toJson(filtered))
        }
    }
}
