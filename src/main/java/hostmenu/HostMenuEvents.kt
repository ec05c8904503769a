package hostmenu

import app.data.UiAction
import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** A signed-in customer with a branch picked asks the menu's host to bring the customer's cart. */
@Parcelize
object LoadCustomerCartEvent : UiAction()

/** Asks the menu's host to show the payment page at [paymentUrl] in a payment sheet. */
@Parcelize
data class PaymentSheetEvent(val paymentUrl: String, val withGenerateNewCart: Boolean) : UiAction()

/** An error a menu screen hands to its host to be shown. */
@Parcelize
data class ProcessErrorEvent(val error: ApplicationError) : UiAction()

/** The payment is over: the menu's host clears the saved cart and the menu loads again. */
@Parcelize
object HostMenuFragmentEvent : UiAction()

/** Asks the menu's host to send [params] (a gift order's body) to the store; its payment page opens. */
@Parcelize
data class SendGiftOrderEvent(val params: HashMap<String, @RawValue Any>) : UiAction()
