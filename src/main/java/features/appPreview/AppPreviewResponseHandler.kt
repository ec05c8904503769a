/*
 * Drives the preview setup chain as a callback passed to callApi: mode 0 requests the schema, mode
 * 1 saves the returned schema and requests language words, and any other mode saves those words
 * and emits the completion event. Each step registers a new handler with the next mode as
 * onSuccess, so the order is fixed at schema, then words, then completion. In mode 0 the argument
 * p1 is ignored.
 */
package features.appPreview

import androidx.lifecycle.viewModelScope
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.launch

class AppPreviewResponseHandler(
    val model: AppPreviewQrCodeViewModel,
    val mode: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {

        when (mode) {
            0 -> {
                model.callApi(
                    repositoryCall = model.repository.fetchSchema(),
                    onSuccess = AppPreviewResponseHandler(model, 1),
                )
            }

            1 -> {
                var it = p1 as ResponseModel<SchemaModel>
                // If data is null the chain stops here with nothing saved; a schema without a
                // default language iso code requests words for "ar".
                it.data?.let { schema ->
                    model.viewModelScope.launch {
                        // persist app architecture part
                        model.schemaRepository.saveSchema(schema)

                        // get language Words
                        model.callApi(
                            repositoryCall = model.repository.fetchLanguageWords(
                                language = schema.appData?.defaultLanguage?.isoCode ?: "ar",
                                isArCode = false,
                            ),
                            onSuccess = AppPreviewResponseHandler(model, 2),
                        )
                    }
                }
            }

            else -> {
                var it = p1 as LanguageWords
                model.viewModelScope.launch {
                    model.languageRepository.saveWords(it)
                    model.sendEvent(CartSnapshot.completed)
                }
            }
        }

        return Unit

    }
}
