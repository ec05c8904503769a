/*
 * Records a completed purchase with several analytics trackers and then stores order summary data,
 * as an extension on PaymentSheetFragment. It combines the cart from cartModelLazy, the selected
 * currency and the order carried by an OrderRetrievedEvent. Tracking runs only when the cart total
 * is positive. The storage calls, isDataLoaded and the optional dismiss run for any non-null cart.
 */
package app.payment.sheet

import android.os.Bundle
import app.analytics.AnalyticsEvent
import com.moengage.core.Properties
import app.analytics.OneSignalUserSync
import app.data.UiAction
import app.services.ServiceLocator
import com.appsflyer.AppsFlyerLib
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import java.util.Date
import org.json.JSONArray

suspend fun PaymentSheetFragment.trackPurchase(orderState: UiAction) {
    // A null cart ends the call before anything is tracked or saved, so isDataLoaded stays
    // unchanged and onDismiss is not called.
    val currentCart = cartModelLazy.value ?: return
    val tracker = this.analyticsEvents
    val currency =
        currencyDataStore.selectedCurrency.stateFlow.value
    // orderState must be an OrderRetrievedEvent; any other UiAction makes this cast throw.
    val receivedOrder = (orderState as OrderRetrievedEvent).order

    // A missing cart total counts as 0.0, which skips every tracker below but not the order
    // storage after the block.
    val cartTotal = currentCart.cartTotal?.amount ?: 0.0

    if (cartTotal > 0.0) {
        val itemsList =
            currentCart.itemList.map {
                Bundle().apply {
                    putString("item_name", it.name)
                    putString("item_id", it.id.toString())
                    putInt("quantity", it.quantity ?: 1)
                }
            }

        val purchaseValue = currentCart.cartTotal?.amount ?: 0.0

        // Each cart item becomes a nested Bundle, and a null quantity is sent as 1.
        val bundle =
            Bundle().apply {
                putString("currency", currency)
                putDouble("value", purchaseValue)
                putParcelableArray(
                    "items",
                    currentCart.itemList
                        .map {
                            Bundle().apply {
                                putString("item_name", it.name)
                                putString("item_id", it.id.toString())
                                putInt("quantity", it.quantity ?: 1)
                            }
                        }
                        .toTypedArray(),
                )
            }
        tracker.firebaseAnalytics.logEvent("purchase", bundle)

        // The AppsFlyer event is sent only while its SDK is not stopped. The revenue is truncated
        // by toInt, so 49.99 is sent as 49.
        if (!AppsFlyerLib.getInstance().isStopped()) {
            val map = HashMap<String, Any>()
            val revenue = currentCart.cartTotal?.amount ?: 0.0

            map.put("af_revenue", revenue.toInt())
            map.put("af_currency", currency)
            AppsFlyerLib.getInstance().logEvent(context, "af_purchase", map)
        }

        val adTracker = tracker.adjustTracker
        // The revenue is a string of the truncated amount, so 120.75 is sent as "120".
        if (adTracker.isAdjustReady()) {
            val adjustRevenue = currentCart.cartTotal?.amount ?: 0.0

            val params =
                mapOf(
                    Pair("revenue", adjustRevenue.toInt().toString()),
                    Pair("currency", currency),
                )
            adTracker.trackEvent(AnalyticsEvent.PurchaseComplete, params)
        }

        val webEngageTracker = tracker.webEngageTracker
        val coupon = currentCart.coupon
        val couponCode =
            coupon?.name ?: ""

        val totalBeforeDiscount = currentCart.cartTotalBeforeDiscount?.amount ?: 0.0

        val totalAfterDiscount = currentCart.cartTotal?.amount ?: 0.0

        // With 150.0 before the discount and 120.0 after it, the discount amount is 30.0.
        val discountAmount = totalBeforeDiscount - totalAfterDiscount

        // A null quantity adds 0 to this count.
        val productCount =
            currentCart.itemList.sumOf { it.quantity ?: 0 }

        // Product ids and names are joined by commas in cart order, so two items give a value such
        // as "12,15".
        val bundle2 =
            mapOf(
                Pair("Coupon Code", couponCode),
                Pair("Discount Amount", discountAmount),
                Pair("No. Of Products", productCount),
                Pair("Order Id", receivedOrder.referenceId.toString()),
                Pair("Payment Mode", receivedOrder.paymentMethod ?: ""),
                Pair("Product Id", currentCart.itemList.map { it.id }.joinToString(",")),
                Pair("Product Name", currentCart.itemList.map { it.name }.joinToString(",")),
                Pair("Shipping Charges", receivedOrder.amounts?.shippingCost?.amount ?: 0.0),
                Pair("Sub Total", receivedOrder.amounts?.subTotal?.amount ?: 0.0),
                Pair("Tax Charged", receivedOrder.amounts?.tax?.amount?.amount ?: 0.0),
                Pair("Total Amount", receivedOrder.amounts?.total?.amount ?: 0.0),
            )
        webEngageTracker.trackWebEngageEvent(AnalyticsEvent.CheckoutCompleted, bundle2)

        // Tags are set only when ServiceLocator reports its SDK as initialized. LAST_PURCHASE
        // holds epoch milliseconds as a string, and TOTAL_CART_AMOUNT holds the truncated order
        // total.
        if (ServiceLocator.isSdkInitialized()) {
            val purchaseTime = System.currentTimeMillis().toString()
            OneSignalUserSync.addTag2("LAST_PURCHASE", purchaseTime)

            val orderTotal = receivedOrder.amounts?.total?.amount ?: 0.0

            OneSignalUserSync.addTag2(
                "TOTAL_CART_AMOUNT",
                orderTotal.toInt().toString(),
            )
        }

        // Each put here passes the value first and the key second. Wrapping the lists in JSONArray
        // keeps names, ids and skus in cart order, and null names or skus become empty strings.
        val eventProperties = Properties()
        eventProperties.put(
            JSONArray(
                currentCart.itemList.map { it.name ?: "" },
            ),
            "product_name",
        )
        eventProperties.put(
            JSONArray(
                currentCart.itemList.map { it.id },
            ),
            "product_id",
        )
        eventProperties.put(
            JSONArray(
                currentCart.itemList.map { it.sku ?: "" },
            ),
            "product_sku",
        )
        eventProperties.put(currency, "currency")

        val totalQuantity =
            currentCart.itemList.sumOf { it.quantity ?: 0 }

        eventProperties.put(totalQuantity, "quantity")

        val eventValue = currentCart.cartTotal?.amount ?: 0.0

        // Both value and price come from the cart total truncated with toInt.
        eventProperties.put(eventValue.toInt(), "value")
        eventProperties.put(receivedOrder.paymentMethod ?: "", "payment_method")
        eventProperties.put(receivedOrder.referenceId.toString(), "order_id")
        eventProperties.put(coupon?.name ?: "", "coupon")

        val price = currentCart.cartTotal?.amount ?: 0.0

        eventProperties.put(price.toInt(), "price")
        val moEngageTracker = tracker.moEngageTracker
        moEngageTracker.trackEvent(AnalyticsEvent.Purchase, eventProperties)
    }

    // These saves take the total and address from the order, not the cart, and run even when the
    // cart total is zero.
    orderDataStore.saveLastOrderDate(Date())
    orderDataStore.saveTotalOrderValue(
        receivedOrder.amounts?.total?.amount ?: 0.0,
    )
    // Only the first shipment supplies the city and address; with no shipments both are saved as
    // empty strings.
    val shipment =
        receivedOrder.shipments?.firstOrNull()
    orderDataStore.saveUserCity(shipment?.shipTo?.city ?: "")
    orderDataStore.saveUserAddress(shipment?.shipTo?.addressLine ?: "")

    isDataLoaded = true

    // The sheet closes only if a dismiss was already requested; a null onDismiss makes this a
    // no-op.
    if (shouldDismiss.value) {
        onDismiss?.invoke()
    }
}
