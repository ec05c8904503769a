package com.elmerio.features.store.orderDetails

import app.analytics2.AnalyticsTracker
import app.datastore.CartRepository
import app.remote.OrdersRepository
import com.elmerio.bases.BaseViewModel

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
}
