/*
 * Reads the current language's ISO code from the shared language flow, then requests that
 * language's words; MainResponseHandler kind 2 stores them.
 */
package app.loading

import com.elmerio.features.mainActivity.MainViewModel
import kotlinx.coroutines.flow.first

suspend fun syncLanguage(viewModel: MainViewModel) {
    viewModel.currentLangShared.currentLangFlow.first().isoCode
    val isoCode = viewModel.currentLangShared.currentLangFlow.first().isoCode
    // A null isoCode falls back to "ar", and no error handler is passed.
    viewModel.request(
        flow = viewModel.storeRepository.getLanguageWords(isoCode ?: "ar", false),
        onSuccess = MainResponseHandler(viewModel, 2),
        onError = null
    )
}
