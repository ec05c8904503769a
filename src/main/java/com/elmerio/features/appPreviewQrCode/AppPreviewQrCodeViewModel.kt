package com.elmerio.features.appPreviewQrCode

import androidx.lifecycle.viewModelScope
import app.datastore.LanguageWordsRepository
import app.datastore.SchemaPrefsRepository
import app.remote.StoreRepository
import com.elmerio.bases.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Previews a store's app from a scanned code: the code is checked, then the store's schema and the
 * words of its default language are loaded and saved. [completed] turns true when both are saved.
 */
class AppPreviewQrCodeViewModel(
    val repository: StoreRepository,
    val languageRepository: LanguageWordsRepository,
    val schemaRepository: SchemaPrefsRepository,
) : BaseViewModel() {

    private val mutableCompleted = MutableStateFlow(false)
    val completed = mutableCompleted.asStateFlow()

    fun verifyCode(code: String) {
        request(repository.verifyPreviewCode(code), { loadSchema() })
    }

    private fun loadSchema() {
        request(repository.fetchAppData(), { response ->
            // A response without data ends the chain silently.
            response?.data?.let { schema ->
                viewModelScope.launch {
                    schemaRepository.saveSchema(schema)
                    loadWords(schema.appData?.defaultLanguage?.isoCode ?: "ar")
                }
            }
        })
    }

    private fun loadWords(isoCode: String) {
        request(repository.getLanguageWords(isoCode, true), { words ->
            words?.let {
                viewModelScope.launch {
                    languageRepository.saveLanguageWords(it)
                    mutableCompleted.value = true
                }
            }
        })
    }
}
