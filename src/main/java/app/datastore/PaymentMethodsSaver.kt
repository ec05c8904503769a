package app.datastore

import collections.ListUtils
import com.google.gson.Gson

internal class PaymentMethodsSaver(private val dataStore: DataStoreManager) {

    private val gson = Gson()

    /**
     * Entries equal to "apple_pay" are dropped before saving, e.g. ["card","apple_pay"] stores
     * ["card"].
     */
    suspend fun saveWithoutApplePay(list: ArrayList<String>) {
        ListUtils.toStringList(list).filter { it != "apple_pay" }.let { filtered ->
            dataStore.saveValue(DataStoreManager.paymentMethods, gson.toJson(filtered))
        }
    }
}
