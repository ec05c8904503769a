package mobileupdate

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** The code was sent to the new number: the sheet shows the pin field. */
@Parcelize
object ShowPinEvent : UiAction()

/** The new number is verified and saved: the sheet closes. */
@Parcelize
object CodeVerifiedEvent : UiAction()
