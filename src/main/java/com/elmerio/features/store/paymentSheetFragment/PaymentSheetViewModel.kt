package com.elmerio.features.store.paymentSheetFragment

import com.elmerio.bases.BaseViewModel

import app.remote.OrdersRepository

/**
 * The orders repository is injected but no operations are declared here.
 */
class PaymentSheetViewModel(private val ordersRepository: OrdersRepository) : BaseViewModel() {
}
