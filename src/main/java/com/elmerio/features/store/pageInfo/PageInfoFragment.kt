/*
 * Shows one info page, with its title, its HTML content in a web view and a list of comments, all
 * keyed by the `page_id` argument. `onDataReady` wires the comment cell, the list, the subtitle
 * tap and pull-to-refresh, then asks the view model for the page and its status. Results come back
 * as actions. A `PageSelectedAction` fills the parent's title, the title view and the web view,
 * then scrolls the list to the top. A `RefreshRequestedAction` only stops the refresh spinner. A
 * successful login, reported through the activity's fragment manager, fetches the page again.
 */
package com.elmerio.features.store.pageInfo

import app.data.SetTitleEvent
import app.data.UiAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import comments.CommentsAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CommentsListBinding
import app.datastore.AppStateRepository
import app.datastore.FavoritesRepository
import app.datastore.UserPreferencesRepository
import decorations.SpacingDecoration
import kotlinx.coroutines.launch
import pageactions.PageSelectedAction
import pageactions.RefreshRequestedAction
import app.remote.StoreRepository
import app.analytics2.AnalyticsTracker
import app.util.StoreSettingsReader
import app.util.dpToPx
import javax.inject.Inject

@AndroidEntryPoint
class PageInfoFragment : Hilt_PageInfoFragment<CommentsListBinding, PageViewViewModel>() {
    private val adapter = CommentsAdapter()
    @Inject
    lateinit var languageWords: LanguageWords

    val viewModel: PageViewViewModel by viewModels()
    override fun createViewModel() = viewModel
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CommentsListBinding.inflate(inflater, container, false)

    @Inject
    lateinit var settingsManager: StoreSettingsReader
    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository
    @Inject
    lateinit var analyticsEvents: AnalyticsTracker
    @Inject
    lateinit var appStateRepository: AppStateRepository
    @Inject
    lateinit var favoritesRepository: FavoritesRepository

    /**
     * A missing "page_id" argument becomes an empty string, so every fetch below still runs with
     * that empty id rather than failing here.
     */
    private val pageId by lazy { arguments?.getString("page_id").orEmpty() }

    /**
     * The base class sees every action first. Only these two kinds are handled here, and any other
     * action falls through to the empty branch.
     */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is RefreshRequestedAction -> {
                lifecycleScope.launch {
                    // The spinner is cleared whatever the refresh produced. The null-safe binding
                    // makes this a no-op once the view is gone.
                    binding?.refreshLayout?.isRefreshing = false
                }
            }
            is PageSelectedAction -> {
                // A page with no name gives the parent an empty title, while the title view below
                // receives the null name as it is.
                dispatchActionToParent(SetTitleEvent(action.page.name ?: ""), false)
                binding?.titleView?.text = action.page.name
                // A null content loads an empty HTML document, so no earlier page's markup is left
                // showing.
                binding?.webView?.loadDataWithBaseURL(null, action.page.content ?: "", "text/html", "utf-8", null)
                lifecycleScope.launch {
                    binding?.recyclerView?.scrollToPosition(0)
                }
            }
            else -> {}
        }
    }
    override fun onResume() {
        super.onResume()
        analyticsEvents.trackScreenView(
            screenName = "الصفحات التعريفية",
            className = "PageInfoFragment"
        )
    }
    /**
     * The listener is tied to this fragment's lifecycle, so it stops firing once the fragment is
     * destroyed, even though it sits on the activity's manager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload the page once the user has signed in
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful",
            this,
            FragmentResultListener { _, _ ->
                viewModel.fetchPage(pageId)
            })
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Reaching the end of the list refetches the page status for the same id rather than any
        // paged offset.
        adapter.onLoadMore = {
            viewModel.fetchPageStatus(pageId)
        }
    }

    override fun onDataReady() {
        binding?.let { binding ->

            binding.commentCell.apply {
                // The cell is put into its `true` data state before the status request goes out.
                argOnSendFeedbackClicked = { _ ->
                    setData(true)
                    viewModel.fetchPageStatus(pageId)
                }
                argOnSignClick = {
                    viewModel.fetchPageStatus(pageId)
                }
                // A disabled setting only hides the cell. Its click handlers stay attached.
                visibility = if (settingsManager.isPageFeedbackEnabled()) View.VISIBLE else View.GONE
                setData(false)
            }
            val spacing = 10f.dpToPx()
            val decoration = SpacingDecoration(bottom = spacing)
            binding.recyclerView.apply {
                addItemDecoration(decoration)
                adapter = this@PageInfoFragment.adapter
            }
            binding.subtitleView.setOnClickListener {
                viewModel.fetchPage(pageId)
            }
            binding.refreshLayout.setOnRefreshListener {
                viewModel.fetchPage(pageId)
            }

            // Both requests start together, and nothing here makes one wait for the other.
            viewModel.fetchPage(pageId)
            viewModel.fetchPageStatus(pageId)
        }
    }
}

