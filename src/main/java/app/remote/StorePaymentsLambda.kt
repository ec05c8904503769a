/*
 * A flow step that takes an untyped response and the collector that receives it.
 */
package app.remote

import com.elmerio.models.ResponseModel
import com.elmerio.models.SettingsModel
import kotlinx.coroutines.flow.FlowCollector

// Stores the settings and payment methods of the response, then passes the response on.
class StorePaymentsLambda(private val repository: StoreRepository) {
    suspend fun invoke(collector: FlowCollector<ResponseModel<SettingsModel>?>, response: Any?) {
        val _response = (response as ResponseModel<SettingsModel>)
        val settings: SettingsModel? = _response.data
        if (settings != null) {
            repository.settingsRepository.saveSettings(settings)
            // If the store, its settings or its payments are null, an empty list is saved instead.
            repository.paymentMethodsSaver.saveWithoutApplePay(
                settings.store?.storeSettings?.payments ?: ArrayList()
            )
        }
        // Runs even when data is null, so such responses skip saving but are still emitted.
        collector.emit(_response)
    }
}
