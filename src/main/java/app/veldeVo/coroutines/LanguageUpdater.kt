/*
 * Each time it is invoked, saves the LanguageWords given at construction into the view model's
 * language words data store.
 */
package app.veldeVo.coroutines

import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import com.elmerio.models.LanguageWords

class LanguageUpdater(
    private val viewModel: MainRestaurantViewModel,
    private val languageWords: LanguageWords
) {
    suspend operator fun invoke() {
        viewModel.languageWordsDataStore.saveLanguageWords(languageWords)
    }
}
