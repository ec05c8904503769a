package loading

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** Sent by the splash screen once the store settings are saved: load the languages next. */
@Parcelize
object LoadingLanguages : UiAction()

/** Sent by the splash screen once the store settings are saved: load the currencies next. */
@Parcelize
object LoadingCurrency : UiAction()

/** Sent by the splash screen once the store settings are saved: load the cart next. */
@Parcelize
object LoadingCart : UiAction()
