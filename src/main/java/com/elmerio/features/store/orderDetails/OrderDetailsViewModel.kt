package com.elmerio.features.store.orderDetails

import app.analytics2.AnalyticsTracker
import app.datastore.CartRepository
import app.remote.OrdersRepository
import com.elmerio.bases.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks4.CancelOrderSuccess
import app.callbacks4.OrderDetailsResultHandler
import app.callbacks4.OnDownloadInvoice
import app.ralbeza.NavigateToCheckout
import app.ralbeza.NavigateFromDeepLinking
import com.elmerio.models.DeepLinking
import orderactions.OrderActionItem
import orderactions.OrderActionType
import kotlinx.coroutines.launch

/**
 * Holds the order repository, analytics tracker and cart store; only the items list is defined
 * here.
 */
class OrderDetailsViewModel(
    private val ordersRepository: OrdersRepository,
    private  val analyticsEvents: AnalyticsTracker,
    private val cartDataStore: CartRepository
) : BaseViewModel() {
    /**
     * Mixed-type list, so entries of any kind can be added; starts empty.
     */
    val items = arrayListOf<Any>()

    /** The tracker the result handler logs a reorder with. */
    val analytics get() = analyticsEvents

    /** The actions offered for the order (complete the payment, reorder), filled by the screen. */
    val orderActions = arrayListOf<Any>()

    /** The order the screen shows, kept from the last load. */
    var orderId = 0L

    /** Loads the order in full; the screen gets GetOrdersDetailsSuccess. */
    fun collectOrderSections(orderId: Long) {
        this.orderId = orderId
        request(ordersRepository.getOrderDetails(orderId), { response ->
            showLoading(false)
            response?.let(OrderDetailsResultHandler(this@OrderDetailsViewModel, 0))
        }, onStart = { showLoading(true) })
    }

    /** Cancels the order; the screen gets CancelOrderSuccess and the order is loaded again. */
    fun cancelOrder(orderId: Long) {
        request(ordersRepository.cancelOrder(orderId), { response ->
            sendEvent(CancelOrderSuccess(response?.message ?: ""))
            collectOrderSections(orderId)
        })
    }

    /** Gets the invoice of the order; the screen gets OnDownloadInvoice with the store's message. */
    fun openInvoice(orderId: Long) {
        request(ordersRepository.getInvoice(orderId), { response ->
            sendEvent(OnDownloadInvoice(response?.message ?: ""))
        })
    }

    /** A reorder filled the cart [cartId]: it becomes the stored cart. */
    fun refreshCart(cartId: Long) {
        viewModelScope.launch { cartDataStore.setCartId(cartId) }
    }

    /**
     * The order's action button: a reorder puts its items in a new cart (the screen gets
     * ReOrderSuccess); a pending payment opens its checkout.
     */
    fun onOrderActionClicked(action: OrderActionItem) {
        when (action.type) {
            OrderActionType.Reorder -> request(ordersRepository.reorder(orderId), { response ->
                response?.let(OrderDetailsResultHandler(this@OrderDetailsViewModel, 1))
            })
            OrderActionType.CompletePayment -> sendAction(NavigateToCheckout(action.url ?: "", false))
        }
    }

    /** Rating the order: the screen opens the order's rating (a rating link of the order). */
    fun rateOrder(orderId: Long) {
        sendAction(NavigateFromDeepLinking(DeepLinking(DeepLinking.DeepLinkType.RatingDetails, orderId)))
    }
}
