/*
 * Handles splash responses as a callable object. Mode 0 treats the data as a schema, and any other
 * mode treats it as settings. Each branch saves or derives state in a view-model coroutine. It
 * then sets its own readiness flag and calls navigateIfReady, so navigation waits until every flag
 * the view model checks is set.
 */
package splash

import androidx.lifecycle.viewModelScope
import app.loading.CreateNotificationsChannel
import loading.LoadingCart
import loading.LoadingCurrency
import loading.LoadingLanguages
import app.loading.SingletonParcelable
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.SettingsModel
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SplashResponseHandler(
    private val viewModel: SplashViewModel,
    private val mode: Int
) : (ResponseModel<*>) -> Unit {
    override fun invoke(response: ResponseModel<*>) {
        // A null data skips the branch entirely; a data of the other model type fails the cast.
        when (mode) {
            0 -> {
                (response.data as SchemaModel?)?.let {
                    viewModel.viewModelScope.launch {
                        val notificationsSound = it.appData?.notificationsSound ?: arrayListOf()

                        viewModel.schemaDataStore.saveSchema(it)
                        viewModel.sendEvent(CreateNotificationsChannel(notificationsSound))

                        // A schema without app data falls back to the cached copy. If both are
                        // missing, the coroutine ends here, so LoadData is not sent and the schema
                        // flag stays unset.
                        val appData = it.appData
                            ?: viewModel.schemaDataStore.cachedAppData().first() ?: return@launch

                        viewModel.sendAction(LoadData(appData))
                        // Sets the schema part of the readiness gate, as the settings branch sets its own.
                        viewModel.isSchemaLoaded = true
                        viewModel.navigateIfReady()
                    }
                }
            }
            else -> {
                (response.data as SettingsModel?)?.let {
                    viewModel.viewModelScope.launch {
                        viewModel.settingsManager.fetchSettings()

                        val currencies = viewModel.schemaDataStore.cachedSchemaModel().first()?.currencies.orEmpty()

                        // Picks the default symbol. With no currencies it returns "SAR", and with
                        // one it returns that currency's symbol. With several, it returns the
                        // symbol whose code equals sarFlowB's value, else the first symbol. For
                        // codes [A, B] with active B, that gives B's symbol.
                        fun getDefaultSymbol(): String {
                            if (currencies.isEmpty()) return "SAR"
                            return if (currencies.size == 1) {
                                currencies[0].symbol ?: "SAR"
                            } else {
                                val activeCode = viewModel.currencyDataStore.sarFlowB.value
                                currencies.firstOrNull { it.code == activeCode }?.symbol ?: currencies[0].symbol ?: "SAR"
                            }
                        }

                        viewModel.currencyDataStore.clearCurrencyKeyB(getDefaultSymbol())
                        // Read after the call above, so clearCurrencyKey gets sarFlowB's value as
                        // it stands then.
                        val defaultKey = viewModel.currencyDataStore.sarFlowB.value
                        viewModel.currencyDataStore.clearCurrencyKey(defaultKey)

                        viewModel.sendEvent(LoadingLanguages)
                        viewModel.sendEvent(LoadingCurrency)
                        viewModel.sendEvent(SingletonParcelable)
                        viewModel.sendEvent(LoadingCart)
                        viewModel.isSettingsLoaded = true
                        viewModel.navigateIfReady()
                    }
                }
            }
        }
    }
}
