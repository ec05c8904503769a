/*
 * Handles a failed verification request: error code 422 becomes a LoginFailure action, and any
 * other code is shown as an error-message event.
 */
package app.auth.verification

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.authentication.verification.VerificationViewModel

internal suspend fun VerificationViewModel.handleApplicationError(error: ApplicationError) {
    when(error.errorCode) {
        422 -> {
            // A null error message becomes an empty string, so LoginFailure always gets non-null
            // text.
            sendAction(LoginFailure(error.errorMessage ?: String()))
        }

        else -> sendEvent(ShowErrorMessageEvent(error))

    }
}
