/*
 * Shows the signed-in user's orders in two tabs, all and pending, or a login prompt when no user
 * is signed in. The adapters, pagination and loading flags live in OrdersListViewModel, which the
 * listeners reach through this fragment. onFirstViewCreated wires the recycler view, tabs, swipe
 * refresh and click listeners. onStart requests the first page when both adapters are empty.
 * loadOrders runs OrdersLoadTask on the IO dispatcher through liveData and hands its results to
 * OrdersObserver. OrdersScrollListener asks for further pages of whichever tab is showing.
 */
package com.elmerio.controller.fragments.sub.ordersList

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bindings.OrdersListFragmentBinding
import com.elmerio.bases.BaseFragment
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.appArchitecture.enums.ScreenType
import com.elmerio.model.components.Pagination
import com.elmerio.model.enums.FragmentFunctionType
import core.AppLogger
import core.EndlessScrollListener
import dagger.hilt.android.AndroidEntryPoint
import helpers.currentUser
import helpers.localize
import helpers.toIconString
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import listeners.OrdersRefreshListener
import navigation.NavigationHelper
import observers.OrdersObserver
import orders.OrdersClickListener
import orders.PendingOrdersClickListener
import orders.TabSelectListener
import repository.OrdersHolder
import repository.OrdersLoadTask
import app.util.setOnClick

@AndroidEntryPoint
class OrdersListFragment : BaseFragment() {

    /**
     * appData is read only to pick the login prompt's icon from the tab bar.
     */
    @Inject
    lateinit var appData: AppData

    override fun getViewModelClass(): Class<OrdersListViewModel> {
        return OrdersListViewModel::class.java
    }

    override fun createBinding(): ViewBinding {
        val binding = OrdersListFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.language = language()
        return binding
    }

    override fun onFirstViewCreated() {

        (binding as OrdersListFragmentBinding).btnLogin.setOnClick {
            actionListener?.onAction(FragmentFunctionType.OpenAuthActivity, null)
        }

        (binding as OrdersListFragmentBinding).recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            layoutManager = LinearLayoutManager(context)
            // The adapter is owned by the view model, not the fragment.
            adapter = (viewModel as OrdersListViewModel).ordersAdapter
            // This must come after layoutManager is set, because OrdersScrollListener casts it to
            // LinearLayoutManager.
            addOnScrollListener(OrdersScrollListener(this@OrdersListFragment, layoutManager))
        }

        (binding as OrdersListFragmentBinding).tabView.apply {
            // Tab index 0, "orders", maps to ordersTypeId 1, and index 1, "pending_orders", maps
            // to 2 in onStart.
            setTabs(
                arrayListOf(
                    localize("orders", language().common.titles),
                    localize("pending_orders", language().common.titles)
                ),
                false,
                false
            )
            argTabItemClick = TabSelectListener(this@OrdersListFragment)
        }

        (binding as OrdersListFragmentBinding).swipeRefreshLayout.setOnRefreshListener(OrdersRefreshListener(this))

        (viewModel as OrdersListViewModel).pendingAdapter.listener =
            PendingOrdersClickListener(this)

        (viewModel as OrdersListViewModel).ordersAdapter.listener =
            OrdersClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // A load happens only when both adapters are empty, so coming back to a screen that
        // already has items does not reload it.
        if ((viewModel as OrdersListViewModel).ordersAdapter.items.isEmpty() &&
            (viewModel as OrdersListViewModel).pendingAdapter.items.isEmpty()
        ) {
            // With no signed-in user, onStart starts no load.
            context?.currentUser()?.let {
                // For example, with tab position 0 this calls loadOrders(1, Pagination()), a fresh
                // pagination for the "all orders" list.
                loadOrders(if ((binding as OrdersListFragmentBinding).tabView.currentPosition == 0) 1 else 2, Pagination())
            }
        }
    }

    // ordersTypeId: 1 = all orders, 2 = pending orders
    fun loadOrders(
        ordersTypeId: Int,
        pagination: Pagination
    ) {
        // The user check is made here as well, because scroll, refresh and tab listeners also call
        // loadOrders.
        if (context?.currentUser() != null) {
            (binding as OrdersListFragmentBinding).mustLoginView.isVisible = false
            (binding as OrdersListFragmentBinding).btnLogin.isVisible = false
            val holder = OrdersHolder()
            val currentPage = pagination.currentPage
            // Each call uses a new OrdersHolder. Observing with viewLifecycleOwner ties the result
            // delivery to the fragment's view lifecycle.
            liveData(Dispatchers.IO, block = OrdersLoadTask(ordersTypeId, currentPage, 0L, holder, null))
                .observe(viewLifecycleOwner, OrdersObserver(4, this))
        } else {
            (binding as OrdersListFragmentBinding).swipeRefreshLayout.isRefreshing = false
            (binding as OrdersListFragmentBinding).btnLogin.isVisible = true
            (binding as OrdersListFragmentBinding).mustLoginView.isVisible = true
            // The icon comes from the tab bar entry whose type is ScreenType.Orders. If there is
            // none, the fixed glyph below is used.
            val iconId =
                appData.tabBar?.tabs?.firstOrNull { it.type.equals(ScreenType.Orders) }?.icon?.toInt()
            (binding as OrdersListFragmentBinding).mustLoginView.setIcon(
                if (iconId != null)
                    iconId.toIconString()
                else
                    "\ue9f5"
            )
        }
    }

    /**
     * Works only with a LinearLayoutManager, since the constructor casts to it. It reads and
     * updates the view model's state for the tab selected by showingPending.
     */
    class OrdersScrollListener(
        private val fragment: OrdersListFragment,
        layoutManager: RecyclerView.LayoutManager?
    ) : EndlessScrollListener(
        layoutManager as LinearLayoutManager,
        10
    ) {

        /**
         * The list counts as fully loaded when the active tab's pagination has no next value.
         */
        override fun isLastPage(): Boolean {
            return if ((fragment.viewModel as OrdersListViewModel).showingPending)
                (fragment.viewModel as OrdersListViewModel).pendingPagination.next == null
            else
                (fragment.viewModel as OrdersListViewModel).ordersPagination.next == null
        }

        override fun isLoading(): Boolean {
            return (fragment.viewModel as OrdersListViewModel).isLoading
        }

        override fun loadNextPage() {
            (fragment.viewModel as OrdersListViewModel).isLoading = true
            if ((fragment.viewModel as OrdersListViewModel).showingPending) {
                (fragment.viewModel as OrdersListViewModel).pendingPagination.currentPage += 1
                fragment.loadOrders(2, (fragment.viewModel as OrdersListViewModel).pendingPagination)
            } else {
                (fragment.viewModel as OrdersListViewModel).ordersPagination.currentPage += 1
                fragment.loadOrders(1, (fragment.viewModel as OrdersListViewModel).ordersPagination)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("OrdersListFragment", "طلباتي")
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        @JvmStatic
        fun openOrderDetails(fragment: OrdersListFragment, id: Long) {
            NavigationHelper.navigate(fragment, Bundle().apply {
                putString("the_title", localize("details", fragment.language().pages.orders))
                putLong("order_id", id)
            })
        }
    }
}
