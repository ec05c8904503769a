package com.elmerio.features.store.paymentSheetFragment

import com.elmerio.bases.BaseViewModel

import app.payment.sheet.OrderResponseHandler
import app.remote.OrdersRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * The orders repository is injected but no operations are declared here.
 */
class PaymentSheetViewModel(val ordersRepository: OrdersRepository) : BaseViewModel() {

    /** Collects the order request and hands each answer to [onResponse]; failures are shown. */
    fun <T> collectResponse(flow: Flow<T>, onResponse: (T) -> Unit): Job = request(flow, onResponse)

    /** The customer's latest orders (the thank-you page's answer): the first one's details follow. */
    fun onOrderDetailsLoaded(response: Any?) = OrderResponseHandler(this, 0)(response)
}
