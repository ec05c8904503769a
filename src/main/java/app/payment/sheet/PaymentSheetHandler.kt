/*
 * Handles callbacks from the payment sheet's web view. Kind 0 receives page navigations and routes
 * each URL by the substrings it contains. Any other kind receives named events from the page
 * together with a JSON string, and parses that string with Gson or org.json as needed. Work that
 * touches the web view or the screen is posted to the main looper or the web view's queue, and
 * both paths return Unit.
 */
package app.payment.sheet

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.data.ErrorMessageEvent
import app.data.ShowErrorMessageEvent
import app.util.openUrl
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.StoreAbout
import kotlinx.coroutines.launch
import org.json.JSONObject

class PaymentSheetHandler(val fragment: PaymentSheetFragment, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // Page navigation: first is the url, second the web view
            0 -> return run {
                val url = first as String
                val webView = second as WebView?
                val screen = fragment
                // This check stands apart from the when below. A URL containing "checkout" starts
                // the redirect handling and can still match a later branch.
                if (url.contains("checkout")) {
                    screen.lifecycleScope.launch { screen.handleCheckoutRedirect() }
                }
                when {
                    // Branch order matters: the first substring that matches wins. A URL
                    // containing both "payment" and "thankyou" is handled only as a payment page.
                    url.contains("payment") -> {
                        // The payment page is loaded only while paymentUrl lacks "payment", so
                        // later payment URLs are ignored. paymentUrl is updated even when the
                        // binding is null.
                        if (!screen.paymentUrl.contains("payment")) {
                            val bind = screen.binding
                            if (bind != null) {
                                bind.webView?.loadPage(url)
                            }
                            screen.paymentUrl = url
                        }
                    }

                    url.contains("complaint.storefront.example") -> {
                        // Loading is stopped inside the web view, and the URL is opened outside
                        // the app through openUrl.
                        webView?.stopLoading()
                        screen.context?.let { ctx -> ctx.openUrl(url) }
                    }

                    url.contains("thankyou") -> {
                        // Order details are fetched only while thankYouSent is false. The response
                        // goes to onOrderDetailsLoaded.
                        if (!screen.thankYouSent) {
                            val vm = screen.viewModelDelegate.value
                            vm.launchFlow(vm.ordersRepository.fetchOrderDetails(), { response -> vm.onOrderDetailsLoaded(response) })
                        }
                    }

                    url.contains("tel:") -> {
                        webView?.stopLoading()
                        screen.activity?.let { act ->
                            val raw = url.split("tel:")
                            // Index 1 is the text after the first "tel:". For example, "tel:555"
                            // splits into ["", "555"].
                            val number = raw.get(1)
                            val tm = act.getSystemService("phone") as? TelephonyManager
                            // The dialer opens only when the SIM is ready. Otherwise loading is
                            // still stopped, and nothing else happens. ACTION_DIAL opens the
                            // dialer without placing the call.
                            if (tm?.simState == TelephonyManager.SIM_STATE_READY) {
                                val dialIntent = Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.fromParts(
                                        "tel",
                                        number,
                                        null
                                    )
                                )
                                act.startActivity(dialIntent)
                            }
                        }
                    }

                    // Product paths, the listed contact types (lowercased to match the URL) and
                    // messaging schemes are stopped in the web view and opened outside the app.
                    url.contains("/p/")
                            || url.contains(StoreAbout.ContactType.Whatsapp.toString().lowercase())
                            || url.contains(StoreAbout.ContactType.Twitter.toString().lowercase())
                            || url.contains(StoreAbout.ContactType.Facebook.toString().lowercase())
                            || url.contains("sms")
                            || url.contains("telegram") -> {
                        webView?.stopLoading()
                        screen.context?.let { ctx -> ctx.openUrl(url) }
                    }
                }
                Unit
            }

            // Bridge events sent by the page: first is the event name, second its JSON data
            else -> return run {
                val eventName = first as String
                val rawJson = second as String
                val screen = fragment
                when (eventName) {
                    "mobile::order.placed" -> {
                        // The order id is read from details.order_id as a long. If the field is
                        // missing or malformed, the parse throws, because this branch has no try
                        // block. The callback is posted to the main looper.
                        val body = Gson().fromJson(rawJson, JsonObject::class.java) as JsonObject
                        val orderId = body.getAsJsonObject("details").get("order_id").asLong
                        Handler(Looper.getMainLooper())
                            .post { screen.onOrderPlaced(orderId) }
                    }

                    "mobile::reload" -> {
                        // The reload is posted to the web view. It is skipped if the binding or
                        // its web view is null.
                        screen.binding
                            ?.webView
                            ?.run {
                                post { screen.reloadPage() }
                            }
                    }

                    "redirect-to" -> {
                        // The payload is ignored, and the web view steps back one page.
                        screen.binding
                            ?.webView
                            ?.run { post { goBack() } }
                    }

                    "user-web-view-alerts" -> {
                        val payload = Gson().fromJson(rawJson, JsonObject::class.java) as JsonObject
                        val message = payload.getAsJsonObject("details").get("message").asString
                        // An alert type of exactly "success" becomes an ErrorMessageEvent carrying
                        // the message. Any other type becomes a ShowErrorMessageEvent wrapping an
                        // ApplicationError.
                        val alertType = payload.getAsJsonObject("details").get("alert-type").asString
                        screen.postEvent(
                            if (alertType == "success") ErrorMessageEvent(message) else ShowErrorMessageEvent(
                                ApplicationError(message)
                            )
                        )
                    }

                    "user-cart-view-alerts" -> {
                        // The raw JSON string itself is posted as the message text.
                        screen.postEvent(ErrorMessageEvent(rawJson))
                    }

                    "payment-redirect" -> {
                        val body = Gson().fromJson(rawJson, JsonObject::class.java) as JsonObject
                        val redirectUrl = body.getAsJsonObject("details").get("url").asString
                        if (redirectUrl != null) {
                            screen.binding
                                ?.webView
                                ?.post {
                                    // Both steps run inside the posted block, so paymentUrl is
                                    // updated before setWebView loads the new address, on the web
                                    // view's thread.
                                    screen.paymentUrl = redirectUrl.toString()
                                    screen.setWebView(redirectUrl ?: "")
                                }
                        }
                    }

                    "mobile::checkout.location-resolving" -> {
                        try {
                            val payload = JSONObject(rawJson)
                            // This continues only when details exists, is not JSON null and is an
                            // object. Malformed JSON is caught and printed rather than thrown.
                            if (payload.has("details") && !payload.isNull("details")
                                && payload.get("details") is JSONObject
                            ) {
                                val innerDetails = payload.getJSONObject("details")
                                screen.binding
                                    ?.webView
                                    ?.run {
                                        // Inside run, this is the web view, which is passed to
                                        // resolveLocation along with the details object.
                                        post { screen.resolveLocation(this, innerDetails) }
                                    }
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
                Unit
            }
        }
    }
}
