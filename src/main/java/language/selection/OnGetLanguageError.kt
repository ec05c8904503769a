package language.selection

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.selectLanguage.SelectLanguageViewModel
import com.elmerio.models.appArchitecture.SchemaModel

// When the words cannot be loaded, the chosen language is still reported.
@Suppress("UNUSED_PARAMETER")
suspend fun SelectLanguageViewModel.onGetLanguageError(
    error: ApplicationError,
    selectedSupported: SchemaModel.Supported
) {
    // Sends the same success event as the success path, so the selection flow continues even
    // without loaded words.
    sendEvent(GetLanguageSuccess(selectedSupported))
}
