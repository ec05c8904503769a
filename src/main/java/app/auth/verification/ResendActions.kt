package app.auth.verification

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** A new verification code was sent: the screen restarts its resend wait. */
@Parcelize
object ResendSuccessAction : UiAction()

/** The store could not send a new code. */
@Parcelize
object ResendFailureAction : UiAction()
