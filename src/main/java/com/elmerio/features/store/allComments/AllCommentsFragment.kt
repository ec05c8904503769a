/*
 * Shows a swipe-to-refresh list of comments, fetched either as product comments or as page
 * comments depending on the fragment's arguments. onDataReady asks the view model for data and
 * then attaches the adapter. Results come back as CommentsLoadedEvent or PageCommentsLoadedEvent
 * through onActionReceived, and each one replaces the adapter's PagingData. The inline animation
 * and the refresh spinner are set from three sources: ShowLoaderEvent, the adapter's page updates
 * and the adapter's refresh load state.
 */
package com.elmerio.features.store.allComments

import comments.CommentsAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import comments.PageCommentsLoadedEvent
import comments.CommentsLoadedEvent
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LottieListBinding
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.util.StoreSettingsReader as SettingsManager
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.datastore.AppStateRepository
import app.datastore.UserPreferencesRepository as IdRepositoryStore
import app.datastore.FavoritesRepository as IdStoreBackend

@AndroidEntryPoint
class AllCommentsFragment : Hilt_AllCommentsFragment<LottieListBinding, AllCommentsViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject lateinit var analyticsTracker: AppStateRepository

    @Inject lateinit var networkMonitor: IdRepositoryStore

    @Inject
    lateinit var imageLoader: IdStoreBackend

    @Inject
    lateinit var settingsManager: SettingsManager

    private val viewModel by viewModels<AllCommentsViewModel>()

    /**
     * Holds the "is_product" argument. When true, fetchComments loads product comments; when
     * false, it loads page comments.
     */
    private val isLatestSort by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getBoolean("is_product") }
    /**
     * The "id" argument is read untyped. fetchComments casts it to Long for products and to String
     * for pages, so its type must match the "is_product" flag or the cast throws.
     */
    private val sortValue by lazy { requireArguments().get("id") }
    val adapter by lazy { CommentsAdapter() }

    /**
     * Only starts the request. The list itself arrives later as an event and is handled in
     * onActionReceived.
     */
    fun fetchComments() {
        if (isLatestSort) {
            viewModel.loadProductComments(sortValue as Long, "latest")
        } else {
            viewModel.loadCommentsPage(sortValue as String)
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                // The inline loader is only shown for further pages, not during pull-to-refresh
                when {
                    // For example, when not refreshing, with 5 items shown and showLoader true,
                    // the animation becomes visible. A true event while refreshing, or while the
                    // list is still empty, changes nothing.
                    binding?.refreshLayout?.isRefreshing == false && adapter.itemCount > 0 && action.showLoader -> binding?.animationView?.visibility =
                        if (action.showLoader) View.VISIBLE else View.GONE
                    // A false event clears both indicators, whatever the current state.
                    !action.showLoader         -> {
                        binding?.animationView?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    }
                }
            }
            is CommentsLoadedEvent -> lifecycleScope.launch { adapter.submitData(action.list) }
            is PageCommentsLoadedEvent -> lifecycleScope.launch { adapter.submitData(action.list) }
        }
    }

    override fun createViewModel(): AllCommentsViewModel = viewModel
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LottieListBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // Each page update hides the inline animation, so it does not stay on screen after new
            // items arrive.
            adapter.onPagesUpdatedFlow.collect { binding?.animationView?.visibility = View.GONE }
        }
    }

    override fun onDataReady() {

        fetchComments()
        binding?.apply {
            recyclerView.adapter = adapter
            // Pull-to-refresh reloads through the adapter's paging source and does not call
            // fetchComments again.
            refreshLayout.setOnRefreshListener { adapter.refresh() }
            lifecycleScope.launch {
                // collectLatest follows only the newest state. The spinner stops as soon as
                // refresh is NotLoading or Error.
                adapter.loadStateFlow.collectLatest { loadState ->
                    if (loadState.refresh !is LoadState.Loading) refreshLayout.isRefreshing = false
                }
            }
        }
    }
}
