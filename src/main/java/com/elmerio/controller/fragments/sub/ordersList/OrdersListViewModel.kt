/*
 * Holds the state that OrdersListFragment and its scroll listener share: one adapter and one
 * pagination per tab, the loading flag, and which tab is showing.
 */
package com.elmerio.controller.fragments.sub.ordersList

import com.elmerio.model.components.Pagination
import com.elmerio.utils.BaseViewModel
import orders.OrdersListAdapter

class OrdersListViewModel : BaseViewModel() {

    val ordersAdapter = OrdersListAdapter().apply {
        setHasStableIds(true)
    }
    val pendingAdapter = OrdersListAdapter().apply {
        setHasStableIds(true)
    }
    var ordersPagination = Pagination()
    var pendingPagination = Pagination()
    var isLoading = false
    var showingPending = false
}
