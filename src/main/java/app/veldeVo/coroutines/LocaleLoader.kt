package app.veldeVo.coroutines

import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import com.elmerio.models.appArchitecture.SchemaModel
import flow.firstValue

class LocaleLoader(private val viewModel: MainRestaurantViewModel) {
    /**
     * Fetches store data for the current language and ignores each emitted value.
     */
    suspend operator fun invoke() {
        // Falls back to Arabic when the selected language has no ISO code
        val currentLanguage =
            viewModel.languageDataStore.getLanguage().firstValue<SchemaModel.Supported>().isoCode ?: "ar"
        // The second argument to fetchStoreData is always false here.
        viewModel.collectFlow(
            flow = viewModel.storeRepository.fetchStoreData(currentLanguage, false),
            onNext = {

            }
        )
    }
}
