package com.elmerio.features.store.notifications

import app.notifications3.NotificationsAdapter
import app.analytics2.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.viewbinding.ViewBinding
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.EmptyStateListBinding
import app.datastore.UserPreferencesRepository
import decoration.SpacingDecoration
import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import notifications.RetryAction
import notifications.ShowProductAction
import app.util.dpToPx

@AndroidEntryPoint
class NotificationsFragment :
    Hilt_NotificationsFragment<EmptyStateListBinding, NotificationsViewModel>() {
    private val viewModel: NotificationsViewModel by viewModels()

    @Inject
    lateinit var notificationHelper: UserPreferencesRepository
    private val adapter by lazy { NotificationsAdapter() }

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var analyticsEvents: AnalyticsTracker

    override fun createViewModel(): NotificationsViewModel = viewModel

    /**
     * Hides the list while loading and updates the adapter's loading state.
     */
    private fun updateLoadingState(show: Boolean?) {
        if (show != null) {
            binding?.swipeLayout?.visibility = if (show) View.GONE else View.VISIBLE
        }
        lifecycleScope.launch {
            if (show != null) {
                if (show) {
                    adapter.showLoading()
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.hideLoading()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> showLoader(action)

            is RetryAction -> lifecycleScope.launch {
                adapter.submitData(action.pagingData)
            }
            is ShowProductAction -> openProductSheet(action.product)
        }
    }

    override fun onStart() {
        super.onStart()
        dispatchActionToParent(
            SetTitleEvent(
                languageWords.common.titles["notifications"]
            ),
            isAnimate = false
        )
    }

    override fun onResume() {
        super.onResume()
        analyticsEvents.trackScreenView(
            screenName = "NotificationsFragment",
            extra = "\u0627\u0644\u0627\u0634\u0639\u0627\u0631\u0627\u062a"
        )
        lifecycleScope.launch {
            viewModel.loadNotifications()
        }
    }

    private fun showLoader(action: ShowLoaderEvent) {
        if (binding?.swipeLayout?.isRefreshing == false && action.showLoader && adapter.itemCount > 0) {
            binding?._loadingLayout?.visibility = if (action.showLoader) View.VISIBLE else View.GONE
        } else {
            if (!action.showLoader) {
                binding?.swipeLayout?.isRefreshing = false
                binding?._loadingLayout?.visibility =
                    if (action.showLoader) View.VISIBLE else View.GONE
                binding?._loadingShimmer?.visibility = View.GONE
                binding?._loadingShimmer?.stopShimmer()
                binding?.list?.visibility = View.VISIBLE
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyStateListBinding =
        EmptyStateListBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }

    override fun observeViewModel() {
        super.observeViewModel()
        adapter.clickListener = NotificationsAdapter.NotificationClickListener { _, product ->
            openProductSheet(product)
        }
        // Paging load state
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                updateLoadingState(loadStates.refresh is LoadState.Loading)
            }
        }
    }

    override fun onDataReady() {
        updateLoadingState(null)
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh !is LoadState.Loading) {
                    binding?.swipeLayout?.isRefreshing = false
                }
            }
        }

        binding?.let {
            it.list.adapter = adapter
            it.list.setHasFixedSize(true)
            it.list.setItemViewCacheSize(10)

            // Spacing below each item
            val padding = 12f.dpToPx()
            it.list.addItemDecoration(
                SpacingDecoration(
                    0,
                    0,
                    0,
                    padding
                )
            )

            it.swipeLayout.setOnRefreshListener {
                lifecycleScope.launch {
                    delay(500)
                    adapter.refresh()
                }
            }
        }
    }
}
