package com.elmerio.features.store.selectLanguage

import androidx.lifecycle.viewModelScope
import app.datastore.LanguageWordsRepository
import app.remote.StoreRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.SchemaModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import language.selection.onGetLanguageError
import language.selection.saveLanguageWords

/**
 * Loads the words of the language picked in the language sheet; they are saved, and the choice is
 * reported whether or not they could be loaded.
 */
@HiltViewModel
class SelectLanguageViewModel @Inject constructor(
    val storeRepository: StoreRepository,
    val languageWordsDataStore: LanguageWordsRepository,
) : BaseViewModel() {

    fun getLanguage(selectedSupported: SchemaModel.Supported) {
        request(
            storeRepository.getLanguageWords(selectedSupported.isoCode ?: "", true),
            { words -> viewModelScope.launch { saveLanguageWords(words as LanguageWords, selectedSupported) } },
            { error -> onGetLanguageError(error, selectedSupported) }
        )
    }
}
