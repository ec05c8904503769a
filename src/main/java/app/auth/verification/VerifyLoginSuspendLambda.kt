/*
 * Completes a successful login by saving the login model, logging a "login" event, and then
 * sending MainDestination to the parent.
 */
package app.auth.verification

import app.ui.MainDestination
import com.elmerio.features.authentication.verification.VerificationFragment

internal suspend fun VerificationFragment.verifyLogin(uiAction: LoginSuccess) {
    userDataStore.saveLoginModel(uiAction.loginModel)
    analyticsEvents.logFirebaseEvent("login")
    dispatchActionToParent(MainDestination, false)
}
