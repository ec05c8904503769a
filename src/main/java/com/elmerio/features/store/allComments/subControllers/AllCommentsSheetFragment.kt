/*
 * Bottom sheet that lists comments for one of three content types given by the "type" argument:
 * product and blog use a Long "id", while store review uses a String page id. onFirstViewCreated
 * sets up the sort control for products, picks the first sort option, starts loadContent and then
 * wires up the list. Loaded lists and other comment events all reach onActionReceived, where each
 * one replaces the adapter's PagingData. The progress bar is shown while the adapter's refresh is
 * loading and hidden on page updates or refresh errors. A caller may set dismissCallback, which
 * runs on dismiss only if shouldInvokeCallback is also true.
 */
package com.elmerio.features.store.allComments.subControllers

import comments.CommentsAdapter
import app.analytics2.AnalyticsTracker
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductsCategory
import comments.PageCommentsLoadedEvent
import comments.BlogCommentsReloadEvent
import comments.CommentsLoadedEvent
import comments.CommentsRefreshedEvent
import comments.CommentsUpdatedEvent
import app.comments.ReplyCommentAction
import commentsheet.AllCommentsSortType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ProductReviewBindingBase
import decorations.SpacingDecoration
import app.data.UiAction
import app.util.StoreSettingsReader
import app.util.FilterSortSheets
import app.util.setMarginsWithDefaults
import app.util.dpToPx
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.datastore.AppStateRepository
import app.datastore.UserPreferencesRepository
import app.datastore.FavoritesRepository

@AndroidEntryPoint
class AllCommentsSheetFragment :
    Hilt_AllCommentsSheetFragment<ProductReviewBindingBase, AllCommentsViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var analyticsTracker: AppStateRepository

    @Inject lateinit var networkMonitor: UserPreferencesRepository

    @Inject
    lateinit var settingsManager: StoreSettingsReader

    @Inject
    lateinit var sortAdapterHolder: AnalyticsTracker

    @Inject
    lateinit var imageLoader: FavoritesRepository

    /**
     * Both fields default to off (false and null), so dismissing does nothing extra until a caller
     * sets both.
     */
    var shouldInvokeCallback = false
    var dismissCallback: (() -> Unit)? = null

    private val viewModel by viewModels<AllCommentsViewModel>()

    private val productDetailsViewModel by activityViewModels<ProductDetailsViewModel>()

    /**
     * Hard cast: the "type" argument must be an AllCommentsSortType, or the first read throws.
     */
    val contentType by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getSerializable("type") as AllCommentsSortType
    }
    /**
     * Read untyped. loadContent uses safe casts, so an id of the wrong type quietly loads nothing.
     */
    private val content by lazy { requireArguments().get("id") }

    private val sortValue by lazy { requireArguments().getString("sort") }
    val commentsAdapter by lazy { CommentsAdapter() }

    @Suppress("UNCHECKED_CAST")
    private val sortOptionsLazy by lazy {
        // A missing argument or one of the wrong type gives an empty list instead of throwing.
        requireArguments().getSerializable("sort_options") as? ArrayList<ProductsCategory.SortOption>
            ?: arrayListOf()
    }

    /**
     * Id of the current sort option, sent to loadProductComments. It stays "" for blog and store
     * review sheets.
     */
    private var sortId: String = ""

    override fun onFirstViewCreated() {
        applyBottomSheetHeight(0)
        // No list/grid switch: the sheet's comments have one arrangement and nothing handles a pick.
        binding?.arrangeSort?.setArrangeEnabled(false)

        // Only product comments get a working sort control. The other types never set a listener.
        if (contentType == AllCommentsSortType.Product) {
            binding?.arrangeSort?.let { arrangeSortView ->
                arrangeSortView.setOnSortSelected { option ->
                    sortId = (option as? ProductsCategory.SortOption)?.id ?: ""
                    loadContent()
                }
                // Sort shows here only: it opens the sheet of the product comments' orders, and the pick comes back above.
                arrangeSortView.hideSort(false)
                // The sheet title joins the "sorting" word and the comments title with a space.
                // The current sortId is passed along with the options.
                arrangeSortView.setOnSortClick { FilterSortSheets.showSortSheet(childFragmentManager, sortOptionsLazy, "${languageWords.pages.categories["sorting"]} ${languageWords.blocks.comments["title"]}", sortId, sortAdapterHolder, it::selectSort) }
            }
            // Runs before loadContent, so the first product request already uses the first option.
            // first() needs at least one entry in "sort_options".
            sortId = sortOptionsLazy.first().id ?: ""
        }

        // One call covers all three content types. Because it comes before the adapter is
        // attached, the list arrives later through onActionReceived.
        loadContent()

        binding?.apply {
            btnClose.setOnClickListener { dismiss() }
            lifecycleScope.launch {
                // Any page update hides the progress bar, including pages submitted through
                // events.
                commentsAdapter.onPagesUpdatedFlow.collect { binding?.progressBar?.visibility = View.GONE }
            }

            // When the adapter reports that login is needed, the login sheet opens on top of this
            // sheet.
            commentsAdapter.onLoginRequired = { showLoginSheet() }

            recyclerView.apply {
                adapter = commentsAdapter
                // Spacing is given in dp (12 horizontal, 6 vertical) and converted to pixels
                // before being passed to the decoration.
                val horizontalSpacing = 12f.dpToPx()
                val verticalSpacing = 6f.dpToPx()
                addItemDecoration(SpacingDecoration(
                    horizontalSpacing,
                    horizontalSpacing,
                    verticalSpacing,
                    verticalSpacing,
                ))
                // Keeps up to 10 off-screen item views ready before they go back to the shared
                // recycled pool.
                setItemViewCacheSize(10)
            }
            lifecycleScope.launch {
                // The progress bar is visible exactly while refresh is Loading. observeViewModel
                // also hides it on refresh errors.
                commentsAdapter.loadStateFlow.collectLatest { loadState ->
                    progressBar.visibility =
                        if (loadState.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Each branch safe-casts the "id" argument. A mismatched type skips the request. Products send
     * the current sortId, while blog comments always use the view model's fixed sort.
     */
    fun loadContent() {
        when (contentType) {
            AllCommentsSortType.Product -> {
                val productId = content as? Long
                productId?.let {
                    viewModel.loadProductComments(it, sortId)
                }
            }
            AllCommentsSortType.Blog -> {
                val blogUrl = content as? Long
                blogUrl?.let {
                    viewModel.loadBlogComments(it)
                }
            }
            AllCommentsSortType.StoreReview -> {
                val pageId = content as? String
                pageId?.let {
                    viewModel.loadCommentsPage(it)
                }
            }
        }
    }

    override fun createViewModel(): AllCommentsViewModel = viewModel

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is CommentsLoadedEvent -> { lifecycleScope.launch { commentsAdapter.submitData(action.list) } }
            is PageCommentsLoadedEvent -> {
                // Store review lists show the progress bar, turn sorting off, hide the tab view
                // and zero the sorting row's side margins before the data is submitted. The later
                // page update hides the bar again.
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.arrangeSort?.setSortEnabled(false)
                binding?.arrangeSort?.let { arrangeSortView ->
                    val sortBinding = arrangeSortView.binding
                    sortBinding.tabView.visibility = View.GONE
                    sortBinding.sortingView.setMarginsWithDefaults(start = 0, end = 0)
                }
                lifecycleScope.launch { commentsAdapter.submitData(action.list) }
            }
            is ReplyCommentAction -> { lifecycleScope.launch { commentsAdapter.submitData(action.list) } }
            is CommentsUpdatedEvent -> { lifecycleScope.launch { commentsAdapter.submitData(action.list) } }
            is CommentsRefreshedEvent -> { lifecycleScope.launch { commentsAdapter.submitData(action.list) } }
            is BlogCommentsReloadEvent -> {
                (content as? Long)?.let { viewModel.loadBlogComments(it) }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the superclass handles the dismiss.
        if (shouldInvokeCallback) {
            dismissCallback?.invoke()
        }
        super.onDismiss(dialog)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProductReviewBindingBase.inflate(inflater, container, false).also { it.words = languageWords }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            commentsAdapter.loadStateFlow.collectLatest { loadState ->
                if (loadState.refresh is LoadState.Error) binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    private fun showLoginSheet() {
        // Uses the child fragment manager, so the login sheet is attached to this sheet rather
        // than to the activity.
        HostLoginSheetFragment().show(childFragmentManager, "HostLoginSheetFragment")
    }
}
