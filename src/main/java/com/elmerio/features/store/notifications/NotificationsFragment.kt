/*
 * Shows the store's paged notifications in a list with shimmer, inline-animation and
 * pull-to-refresh states. On each resume it asks the view model to load notifications, and pages
 * arrive back as NotificationsPageLoaded actions that are submitted to the adapter. The adapter's
 * load-state flow drives the shimmer and list visibility, and it ends the pull-to-refresh spinner
 * once a refresh stops loading. Tapping a notification marks it read by id and opens its link.
 */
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
import app.databinding2.EmptyStateListBinding2
import app.datastore.UserPreferencesRepository
import decoration.SpacingDecoration
import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import notifications.NotificationsPageLoaded
import notifications.ShowProductAction
import app.util.dpToPx
import app.util.openUrl
import app.databinding2.NotificationListBinding
import com.elmerio.R
import notifications.NotificationClickListener

@AndroidEntryPoint
class NotificationsFragment :
    Hilt_NotificationsFragment<EmptyStateListBinding2, NotificationsViewModel>() {
    private val viewModel: NotificationsViewModel by viewModels()

    @Inject
    lateinit var notificationHelper: UserPreferencesRepository
    /**
     * Lazy, so languageWords is read only on first adapter access, which must come after injection
     * has set it.
     */
    private val adapter by lazy { NotificationsAdapter(languageWords) }

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var analyticsEvents: AnalyticsTracker

    override fun createViewModel(): NotificationsViewModel = viewModel

    /**
     * Hides the list while loading and updates the adapter's loading state.
     */
    private fun updateLoadingState(show: Boolean?) {
        // A null argument leaves visibility and shimmer untouched; onDataReady passes null for
        // this reason.
        if (show != null) {
            // The list container is hidden while the shimmer placeholder runs. For example, true
            // gives GONE and false gives VISIBLE.
            binding?.refreshLayout?.visibility = if (show) View.GONE else View.VISIBLE
        }
        lifecycleScope.launch {
            if (show != null) {
                if (show) {
                    binding?.shimmerLayout?.startShimmer()
                    adapter.notifyDataSetChanged()
                } else {
                    binding?.shimmerLayout?.stopShimmer()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> showLoader(action)

            is NotificationsPageLoaded -> lifecycleScope.launch {
                // submitData suspends while this page is active, so it runs in its own lifecycle
                // coroutine.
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
            className = "NotificationsFragment",
            screenName = "\u0627\u0644\u0627\u0634\u0639\u0627\u0631\u0627\u062a"
        )
        // Loading restarts on every resume, not only on first creation.
        lifecycleScope.launch {
            viewModel.loadNotifications()
        }
    }

    private fun showLoader(action: ShowLoaderEvent) {
        // When rows are already shown and the user is not pulling to refresh, only the inline
        // animation appears. Any other loader-on case changes nothing.
        if (binding?.refreshLayout?.isRefreshing == false && action.showLoader && adapter.itemCount > 0) {
            binding?.animationView?.visibility = if (action.showLoader) View.VISIBLE else View.GONE
        } else {
            // Hiding the loader resets every loading view and reveals the recycler.
            if (!action.showLoader) {
                binding?.refreshLayout?.isRefreshing = false
                binding?.animationView?.visibility =
                    if (action.showLoader) View.VISIBLE else View.GONE
                binding?.shimmerLayout?.visibility = View.GONE
                binding?.shimmerLayout?.stopShimmer()
                binding?.recyclerView?.visibility = View.VISIBLE
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyStateListBinding2 =
        NotificationListBinding(inflater.inflate(R.layout.notification_list, container, false))

    override fun observeViewModel() {
        super.observeViewModel()
        adapter.clickListener = NotificationClickListener { notification ->
            notification.id?.let { viewModel.readNotification(it) }
            notification.link?.let { context?.openUrl(it) }
        }
        // Paging load state
        lifecycleScope.launch {
            // collectLatest feeds every load-state change. A refresh in Loading state starts the
            // shimmer, and any other state stops it.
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
                    // Ends the pull-to-refresh spinner once the refresh is no longer loading.
                    binding?.refreshLayout?.isRefreshing = false
                }
            }
        }

        binding?.let {
            it.recyclerView.adapter = adapter
            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.setItemViewCacheSize(10)

            // Spacing below each item
            val padding = 12f.dpToPx()
            it.recyclerView.addItemDecoration(
                SpacingDecoration(
                    0,
                    0,
                    0,
                    padding
                )
            )

            it.refreshLayout.setOnRefreshListener {
                lifecycleScope.launch {
                    // Waits 500 ms after the pull before asking the adapter to refresh.
                    delay(500)
                    adapter.refresh()
                }
            }
        }
    }
}
