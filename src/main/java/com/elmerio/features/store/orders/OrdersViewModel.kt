/*
 * Loads paged orders or returns from OrdersRepository through collectPaging, and sends each
 * PagingData to the fragment as GetOrdersSuccess or GetPendingOrdersSuccess.
 */
package com.elmerio.features.store.orders

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.orders.ui.GetOrdersSuccess
import app.orders.ui.GetPendingOrdersSuccess
import app.remote.OrdersRepository

@HiltViewModel
class OrdersViewModel @Inject constructor(
    private val ordersRepository: OrdersRepository
) : BaseViewModel() {

    fun getOrders() {
        collectPaging(ordersRepository.getOrdersList()) { pagingData ->
            sendAction(GetOrdersSuccess(pagingData))
        }
    }

    fun getReturns() {
        collectPaging(ordersRepository.getReturnsList()) { pagingData ->
            sendAction(GetPendingOrdersSuccess(pagingData))
        }
    }
}
