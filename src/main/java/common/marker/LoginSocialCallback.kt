/*
 * Handles named events from the social login web page for a login fragment. An authorized event
 * saves an authenticated login carrying a token taken from the event data. An error-message event
 * sends the message from the data to the activity as an unexpected error. Any other event name is
 * ignored, and the page callback does nothing.
 */
package common.marker

import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.data.ShowErrorMessageEvent
import com.google.gson.j_2
import com.google.gson.p_2
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.models.LoginModel
import kotlinx.coroutines.launch

class LoginSocialPageCallback(
    private val fragment: LoginBySocialFragment
) : (String, WebView?) -> Unit {
    override fun invoke(url: String, view: WebView?) {
        // Page loading needs no handling on this screen
    }
}

class LoginSocialCallback(
    private val fragment: LoginBySocialFragment
) : (String, String) -> Unit {
    override fun invoke(event: String, data: String) {
        if (event == "mobile::social-authorized") {
            val token = (j_2().f(p_2::class.java, data) as p_2).u("details").t("token").m()
            // The save is launched on the fragment's lifecycle scope, so invoke returns before the
            // login is stored.
            fragment.lifecycleScope.launch {
                fragment.userDataStore.saveLogin(
                    LoginModel(
                        LoginModel.Case.Authenticated,
                        token
                    )
                )
            }
        } else if (event == "mobile::social-error-message") {
            val message = (j_2().f(p_2::class.java, data) as p_2).u("details").t("message").m()
            fragment.dispatchActionToActivity(
                ShowErrorMessageEvent(
                    ApplicationError(
                        message,
                        errorType = ErrorType.UnexpectedErrorType
                    )
                )
            )
        }
    }
}
