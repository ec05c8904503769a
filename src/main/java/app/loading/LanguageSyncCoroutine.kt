package app.loading

import com.elmerio.features.mainActivity.MainViewModel
import kotlinx.coroutines.flow.first

suspend fun syncLanguage(viewModel: MainViewModel) {
    viewModel.currentLangShared.getCurrentLangFlow().first().isoCode
    // Falls back to "ar" when the current language has no ISO code.
    val isoCode = viewModel.currentLangShared.getCurrentLangFlow().first().isoCode
    viewModel.request(
        source = viewModel.storeRepository.getLanguageWords(isoCode ?: "ar", false),
        responseHandler = MainResponseHandler(viewModel, 2),
        error = null
    )
}
