/*
 * Shows a searchable, paged staggered grid of brands. onDataReady sets the margin, refresh, tabs,
 * recycler view and search input, then starts a search with empty text; results arrive as
 * GetBrandsSuccess and are written into both adapters, replacing their items on page 1 and
 * appending on later pages. ShowLoaderEvent chooses between the pull-to-refresh spinner, used
 * while the list is empty, and the progress animation, used once items exist. setupRecyclerView
 * rebuilds the layout manager and pagination listener and stores both in fields, since the
 * listener is built from the stored manager.
 */
package com.elmerio.features.store.brands

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics2.AnalyticsTracker
import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.databinding2.EmptyStateListBinding3
import app.dates.SentryLogAction
import app.util.codePointToString
import app.util.dpToPx
import app.util.setMarginsWithDefaults
import brands.BrandsKeyListener
import brands.BrandsPaginationScrollListener
import brands.BrandsUiCallback
import brands.GetBrandsSuccess
import brands.SearchTextWatcher
import app.brandlist.ActionHandler
import decoration.SpacingDecoration
import brands.BrandClickCallback
import brands.BrandsRefreshListener
import brands.addTabs
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class BrandsFragment :
    Hilt_BrandsFragment<EmptyStateListBinding3, BrandsViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var analyticsEvents: AnalyticsTracker


    /**
     * Attached to the list in setupRecyclerView and read by the loader and empty-state logic.
     */
    private val primaryAdapter = ActionHandler(0)
    /**
     * Receives the same items as primaryAdapter but is not attached to a view in this class.
     */
    val secondaryAdapter = ActionHandler(1)
    private val viewModel by viewModels<BrandsViewModel>()

    override fun createViewModel() = viewModel

    /**
     * Starts at 3 columns and is replaced by the manager setupRecyclerView builds.
     */
    var layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

    /** The list's pagination listener; a layout switch replaces it. */
    var paginationListener: BrandsPaginationScrollListener? = null


    val itemDecoration by lazy {
        SpacingDecoration()
    }

    private val showTopMargin by lazy {
        // False when there are no arguments or the key is absent.
        arguments?.getBoolean("show_top_margin") ?: false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        EmptyStateListBinding3.inflate(inflater, container, false).apply {
            words = languageWords
        }

    override fun observeViewModel() {
        super.observeViewModel()

        primaryAdapter.apply {
            callback = BrandClickCallback(this@BrandsFragment)
        }
        secondaryAdapter.apply {
            callback = BrandClickCallback(this@BrandsFragment)
        }
    }

    fun setProgressVisible(loadMore: Boolean) {
        binding?.animation?.isVisible = loadMore
    }

    /**
     * Can be called more than once: each call rebuilds the layout manager and swaps the pagination
     * listener.
     */
    fun setupRecyclerView() {
        binding?.let { binding ->
            binding.list.apply {
                itemDecoration?.let { removeItemDecoration(it) }
                removeAllViews()
                // Clearing the manager first detaches the old one before the new one is attached.
                this.layoutManager = null
                // One column for every 120dp of screen width
                this.layoutManager =
                    StaggeredGridLayoutManager(
                        context.resources.displayMetrics.let { dM ->
                            (dM.widthPixels / dM.density / 120).toInt()
                        },
                        StaggeredGridLayoutManager.VERTICAL
                    ).apply {
                        // Stored so the pagination listener below uses this manager. For example,
                        // 1080 px at density 2.75 is about 392 dp, giving 3 columns.
                        this@BrandsFragment.layoutManager = this
                    }
                this.adapter = primaryAdapter
                // Removing the previous listener keeps a single pagination listener tied to the
                // current manager.
                paginationListener?.let { removeOnScrollListener(it) }
                this.addOnScrollListener(
                    BrandsPaginationScrollListener(
                        this@BrandsFragment, this@BrandsFragment.layoutManager
                    ).also { paginationListener = it }
                )

            }


        }
    }

    override fun onDataReady() {

        binding?.let { binding ->
            binding.container.setMarginsWithDefaults( top = if (showTopMargin) dpToPx(57f) else 0 )
            binding.refreshLayout.apply {
                setOnRefreshListener(BrandsRefreshListener(binding, this@BrandsFragment))
            }
            binding.list.apply {
                addItemDecoration(SpacingDecoration(
                    top = dpToPx(5f)
                ))

                setHasFixedSize(true)
                // Keeps up to 20 off-screen item views ready to reuse without rebinding.
                setItemViewCacheSize(20)
            }
            // Two tab titles built from code points.
            val titles = ArrayList<String>(
                listOf(
                    codePointToString(59871),
                    codePointToString(59687)
                )
            )
            binding.tabs?.apply {
                addTabs(titles)
                argTabItemClick = BrandsUiCallback(this@BrandsFragment)
            }

            // Runs after the spacing decoration is added, so the rebuilt list keeps it.
            setupRecyclerView()
            binding.searchInput.apply {
                // State shared with the text watcher
                val pressedKey = Ref.BooleanRef()
                val result = Ref.ObjectRef<String>()
                // Set before the watcher is attached, so it never reads an unset element.
                result.element = ""
                addTextChangedListener(SearchTextWatcher(pressedKey, result, this@BrandsFragment))
                // The key listener is given the search input itself.
                setOnKeyListener(BrandsKeyListener(this))
            }
        }
        // The first load sends empty search text and asks for the page pagination currently holds.
        viewModel.searchBrands("")
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when {
            action is ShowLoaderEvent -> when {
                // The first matching branch wins. Loader on, not refreshing, 5 items: the progress
                // animation shows. Loader on with 0 items: the refresh spinner starts. Loader off:
                // both are hidden. Loader on while refreshing with items: nothing changes.
                binding?.refreshLayout?.isRefreshing == false && action.showLoader && primaryAdapter.items.size > 0 -> {
                    setProgressVisible(action.showLoader)
                }

                action.showLoader && primaryAdapter.items.size == 0 ->
                    binding?.refreshLayout?.isRefreshing = true

                action.showLoader.not() -> {
                    setProgressVisible(false)
                    binding?.refreshLayout?.isRefreshing = false
                }
            }

            action is GetBrandsSuccess -> {
                // The view model replaces pagination before sending this action, so this is the
                // page just loaded.
                val pageNumber = viewModel.pagination.currentPage
                val newBrands = action.brands
                with(primaryAdapter) {
                    if (pageNumber == 1) {
                        items.clear()
                        items.addAll(newBrands)
                        notifyDataSetChanged()
                    } else {
                        // For example, with 20 items and 10 new ones, rows 20 to 29 are reported
                        // as inserted.
                        val positionStart = items.size
                        items.addAll(newBrands)
                        // The second argument is the number of items added.
                        notifyItemRangeInserted(positionStart, newBrands.size)
                    }
                }

                val newBrands2 = action.brands
                val pageNumber2 = viewModel.pagination.currentPage
                // Updated in the same way as primaryAdapter, so both hold the same items.
                with(secondaryAdapter) {
                    if (pageNumber2 == 1) {
                        items.clear()
                        items.addAll(newBrands2)
                        notifyDataSetChanged()
                    } else {
                        val positionStart2 = items.size
                        items.addAll(newBrands2)
                        notifyItemRangeInserted(positionStart2, newBrands2.size)
                    }
                }

                binding?.let {
                    // Visibility depends on all listed items, so an empty later page keeps the
                    // list.
                    it.list?.isVisible = primaryAdapter.items.isNotEmpty()
                    it.emptyState?.isVisible = primaryAdapter.items.isEmpty()
                }

                // Hides the progress animation after every successful load, whatever the page.
                setProgressVisible(false)
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the parent's title from the "brands" entry of the language words on each start.
        dispatchActionToParent(SetTitleEvent(languageWords.common.titles.get("brands")), false)
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view with this class's name and a fixed label on each resume.
        analyticsEvents.trackScreenView(this.javaClass.simpleName,"\u0627\u0644\u0639\u0644\u0627\u0645\u0627\u062a \u0627\u0644\u062a\u062c\u0627\u0631\u064a\u0629")
    }
}
