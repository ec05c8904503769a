/*
 * Shows orders and returns as two tabs over one RecyclerView, and each tab has its own paged
 * OrderAdapter. onDataReady sets up the list, hooks load listeners and asks for orders.
 * Pull-to-refresh and onResume ask for returns when tab 1 is selected and for orders otherwise.
 * OrdersViewModel answers with GetOrdersSuccess or GetPendingOrdersSuccess actions, which
 * onActionReceived hands to FetchOrdersCoroutine or FetchPendingOrdersCoroutine, while
 * ShowLoaderEvent drives the loading overlay and the refresh spinner.
 */
package com.elmerio.features.store.orders

import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import orders.OrderAdapter
import app.analytics2.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.Order
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ListStateNewBinding
import app.datastore.CurrencyPrefsWriter
import app.datastore.UserPreferencesRepository
import decorations.SpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.orders.ui.FetchOrdersCoroutine
import app.orders.ui.FetchPendingOrdersCoroutine
import app.orders.ui.GetOrdersSuccess
import app.orders.ui.OrdersFragmentAction
import app.orders.ui.GetPendingOrdersSuccess
import app.orders.ui.UpdateEmptyStateCoroutine
import app.orders.ui.RefreshUiCoroutine
import androidx.paging.LoadState
import app.util.dpToPx
import app.util.getThemeColor
import app.util.isMenuTheme
import widgets.createTextView

@AndroidEntryPoint
class OrdersFragment : Hilt_OrdersFragment<ListStateNewBinding, OrdersViewModel>() {
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var appData: AppData
    @Inject lateinit var dataStore: UserPreferencesRepository
    @Inject lateinit var currencyDataStore: CurrencyPrefsWriter
    @Inject lateinit var analyticsEvents: AnalyticsTracker

    /**
     * One listener object, made on first use, so each registration in observeViewModel passes the
     * same instance.
     */
    private val tabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 shows ordersAdapter and every other position shows secondAdapter. Both
                // adapters are lazy; onDataReady builds both, to give each its load listener.
                binding?.mainRecyclerView?.adapter = if (tab?.position == 0) ordersAdapter else secondAdapter
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
    }
    /**
     * Fragment-scoped view model; createViewModel returns this same instance, so the base class
     * and fetchOrders work on one object.
     */
    private val ordersViewModel: OrdersViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListStateNewBinding =
        ListStateNewBinding.inflate(inflater, container, false)
            .apply {
                // reading languageWords fails fast if it was not injected
                languageWords
            }
    /**
     * Built by invoking OrdersFragmentAction with this fragment and 1, then cast; clicks go to
     * openOrderDetails, and the cast of the clicked item to Order throws for any other type.
     */
    val ordersAdapter: OrderAdapter by lazy {
        (OrdersFragmentAction(this, 1)() as OrderAdapter).apply { onItemClick = { openOrderDetails(it as Order) } }
    }
    /**
     * Built the same way with 2; it backs every tab position other than 0.
     */
    val secondAdapter: OrderAdapter by lazy {
        (OrdersFragmentAction(this, 2)() as OrderAdapter).apply { onItemClick = { openOrderDetails(it as Order) } }
    }

    /** The currency the rows show their totals in, as it stands when an adapter is made. */
    val currency get() = OrdersFragmentAction(this, 0)() as String
    override fun observeViewModel() {
        super.observeViewModel()

        // If binding is null when this coroutine runs, no listener is added and tab changes will
        // not swap the adapter.
        lifecycleScope.launch {
            binding?.tabs?.addOnTabSelectedListener(tabSelectedListener)
        }
    }

    override fun onDataReady() {
        binding?.apply {
            mainRecyclerView?.apply {
                // Adds 56dp under each item; fixed size and a cache of 20 off-screen views cut
                // rebinding while scrolling.
                val spacing = 56f.dpToPx()
                addItemDecoration(SpacingDecoration(bottom = spacing))
                setHasFixedSize(true)
                setItemViewCacheSize(20)
                layoutManager = LinearLayoutManager(context)
                // Starts on ordersAdapter to match tab 0 before any tab event arrives.
                adapter = ordersAdapter
            }
        }
        // Each finished load of the list that is shown decides, by that list's emptiness, the
        // sign-in prompt, the no-orders prompt or neither; a load of the list not shown leaves it.
        for (list in listOf(ordersAdapter, secondAdapter)) list.addLoadStateListener { if (it.refresh !is LoadState.Loading && binding?.mainRecyclerView?.adapter === list) lifecycleScope.launch(block = UpdateEmptyStateCoroutine(this, list.itemCount == 0)) }
        // null is not true, so this first load always asks for orders, whichever tab is selected.
        fetchOrders(null)
        binding?.apply {
            refreshLayout.setOnRefreshListener {
                // Reads tab 1's selection at refresh time: true asks for returns, while false or a
                // missing tab (null) asks for orders.
                fetchOrders(tabs.getTabAt(1)?.isSelected)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view with the class name and a fixed screen title.
        analyticsEvents.trackScreenView(
            "OrdersFragment",
            "\u0637\u0644\u0628\u0627\u062a\u064a"
        )
        // Refetches on every resume, choosing by the selected tab with the same rule as
        // pull-to-refresh.
        lifecycleScope.launch {
            fetchOrders(binding?.tabs?.getTabAt(1)?.isSelected)
        }
        // A customer's tabs show (made once), a guest's are gone, also after a sign-in or out.
        lifecycleScope.launch(block = RefreshUiCoroutine(this))

    }

    override fun onStart() {
        super.onStart()
        // Uses the tab bar's tabs, or languageWords' tabs when that list is empty, and takes the
        // text of the first Orders tab; a null tab bar, no Orders tab or null text falls back to
        // the common "orders" title.
        val title = appData.tabBar?.tabs?.let {
            if (it.isEmpty())
                languageWords.mobileApp.tabs
            else
                it
        }?.firstOrNull { it.type == ScreenType.Orders }?.text
            ?: languageWords.common.titles["orders"]
        dispatchActionToParent(SetTitleEvent(title), false)
    }

    private fun openOrderDetails(order: Order) {
        val title = languageWords.pages.orders["details"]
        // An order without an id opens nothing; otherwise the details title and id go into the
        // bundle, and the container depends on isMenuTheme.
        val id = order.id ?: return
        navigate(
            2131361953,
            bundleOf("arg_title" to title, "order_id" to id),
            if (isMenuTheme()) 2131362714 else R.id.hostContainer
        )
    }

    /**
     * Only true selects returns; false and null both load orders, each in a coroutine on
     * lifecycleScope.
     */
    fun fetchOrders(showReturns: Boolean?) {
        lifecycleScope.launch {
            if (showReturns == true) ordersViewModel.getReturns() else ordersViewModel.getOrders()
        }
    }

    override fun createViewModel(): OrdersViewModel {
        return ordersViewModel
    }

    /**
     * Returns null when binding or tabs is missing; otherwise builds a medium-font text view with
     * a fresh id, the secondaryColor theme colour and 8dp by 16dp padding.
     */
    fun createTitleView(title: String): ElmerioTextView? = binding?.tabs?.let { tabLayout ->
        tabLayout.getThemeColor(R.color.secondaryColor).let { textColor ->
            val horizontalPadding = 8f.dpToPx()
            val verticalPadding = 16f.dpToPx()
            val textView = createTextView(
                tabLayout.context,
                title,
                View.generateViewId(),
                textColor,
                horizontalPadding,
                verticalPadding,
                FontTypeface.MEDIUM
            )
            textView
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                val shouldShow = action.showLoader
                // The overlay is shown only when no pull-to-refresh is running and the selected
                // tab's adapter already has rows; for example, tab 0 with 5 rows and no spinner
                // shows it, but an empty list or an active spinner leaves it hidden.
                if (
                    binding?.refreshLayout?.isRefreshing == false &&
                    binding?.tabs?.getTabAt(0)?.isSelected == true
                ) {
                    if (ordersAdapter.itemCount > 0) {
                        if (shouldShow) {
                            setLoadingVisible(shouldShow)
                        }
                    }
                }
                else if (
                    binding?.refreshLayout?.isRefreshing == false &&
                    binding?.tabs?.getTabAt(1)?.isSelected == true
                ) {
                    if (secondAdapter.itemCount > 0) {
                        if (shouldShow) {
                            setLoadingVisible(shouldShow)
                        }
                    }
                }
                // A hide request clears both the spinner and the overlay, whatever tab is shown.
                if (!shouldShow) {
                    binding?.refreshLayout?.isRefreshing = false
                    setLoadingVisible(shouldShow)
                }
            }

            is GetOrdersSuccess -> {
                // The paged orders payload is passed on to FetchOrdersCoroutine, launched on
                // lifecycleScope.
                lifecycleScope.launch(block = FetchOrdersCoroutine(this, action))
            }

            is GetPendingOrdersSuccess -> {
                // Returns data takes the same route through FetchPendingOrdersCoroutine.
                lifecycleScope.launch(block = FetchPendingOrdersCoroutine(this, action))
            }

            else -> {}
        }
    }


    private fun setLoadingVisible(isLoading: Boolean) {
        binding?.loadingStateView?.isVisible = isLoading
    }
}
