/*
 * Acts as a request-result callback during verification, where the kind chosen at construction
 * decides the response. Kind 0 expects a BaseModel and sends an ActivationAction for the stored
 * auth model. Any other kind expects a LoginModel, records login analytics across several trackers
 * and then sends LoginSuccess with that model.
 */
package app.auth.verification

import activation.ActivationAction
import app.analytics.AnalyticsEvent
import app.services.ServiceLocator
import kotlin.collections.emptyMap
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LoginModel
import tracking.AnalyticsParams

class VerificationLoginHandler(
    val viewModel: VerificationViewModel,
    val authModel: AuthModel, val kind: Int
)
 : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                // Throws ClassCastException if the result is not a BaseModel; beyond the cast, the
                // result is unused.
                p1 as BaseModel
                viewModel.sendAction(ActivationAction(authModel))
            }
            else -> {
                p1 as LoginModel
                val analyticsEvent = viewModel.analyticsEvents
                // Uses the mobile number as the analytics user id on the mobile tab, and the email
                // for every other auth type.
                if (authModel.authType == AuthModel.TabType.Mobile) {
                    analyticsEvent.logFirebaseEvent("login_mobile")
                    analyticsEvent.firebaseAnalytics.setUserId(authModel.mobile)
                } else {
                    analyticsEvent.logFirebaseEvent("login_email")
                    analyticsEvent.firebaseAnalytics.setUserId(authModel.email)
                }
                // Writes the last-login tag, in milliseconds since the epoch, only when the SDK
                // reports it is initialized.
                if (ServiceLocator.isSdkInitialized()) {
                    analyticsEvent.oneSignalUserSync.addTag2("LAST_LOGIN", System.currentTimeMillis().toString())
                }
                analyticsEvent.webEngageTracker.trackWebEngageEvent(AnalyticsEvent.UserLoggedIn, emptyMap())
                analyticsEvent.moEngageTracker.trackEvent(AnalyticsEvent.UserLogIn, AnalyticsParams(0.toByte(), 4))
                // Sends LoginSuccess only after all the analytics calls above have returned.
                viewModel.sendAction(LoginSuccess(p1))
            }
        }
    }
}
