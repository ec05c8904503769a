/*
 * Shows the store's home page as a list of sections, with a swipe-to-refresh header and a toolbar
 * for search, QR codes, notifications, ads and category chips. The view model loads the store and
 * sends UiActions, and onActionReceived turns each one into a UI change: filling the adapter,
 * toggling the loader, or switching between the home list and a brands or category child fragment.
 * onDataReady loads the store and scopes and sets up the toolbar and the list. observeViewModel
 * connects the adapter's callbacks to the open* methods, which navigate or pass actions to the tab
 * host. Fragment results, resuming and the branch sheet each trigger a new fetchStore.
 */
package com.elmerio.features.store.homePage

import app.ralbeza.HideAdsEvent
import app.home.adapter.HomePageAdapter
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreScope
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.AssistantBarType
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.BaseSwipeToolbarBinding
import app.datastore.CurrencyPrefsRepository
import decorations.MarginItemDecoration
import decorations.SpacingDecoration
import app.data.ShowLoaderEvent
import app.data.UiAction
import home.CategoriesUpdatedEvent
import home.CategoryLoadingEvent
import home.HomeItemsLoadedEvent
import home.ReloadEvent
import home.ReloadRequestEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.productscategory.events.OnUpdateCategory
import app.productscategory.events.createProductsArgs
import screens.ScreenState
import app.util.StoreSettingsReader
import app.util.dpToPx
import android.content.Intent
import android.net.Uri
import app.ralbeza.OnAddOrDeleteFavorites
import app.ralbeza.OpenNotifyMeSheet
import app.ralbeza.PostQuickAddToCart
import app.product.like.ProductCellView2
import com.elmerio.models.AdModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.BlogArticle
import com.elmerio.models.Brand
import com.elmerio.models.HomePageModel

@AndroidEntryPoint
class HomePageFragment : Hilt_HomePageFragment<BaseSwipeToolbarBinding, HomePageViewModel>() {
    
    /**
     * Set by the loadScopes callback in onDataReady; openBranchesSheet passes on only its open
     * entries, and stays with an empty list while this is null.
     */
    private var scopes: ArrayList<StoreScope>? = null
    /**
     * Kept so onPause can dismiss the sheet that openBranchesSheet last showed.
     */
    private var branchesSheetFragment: BranchesSheetFragment? = null
    
    @Inject lateinit var languageWords: LanguageWords
    
    @Inject lateinit var homeDataStore: CurrencyPrefsRepository
    @Inject lateinit var appData: AppData
    @Inject lateinit var settingsManager: StoreSettingsReader
    @Inject lateinit var analyticsEvents: AnalyticsTracker
    
    private val viewModel: HomePageViewModel by viewModels()
    /**
     * Stable ids let the list keep each row's view across the item lists that HomeItemsLoadedEvent
     * replaces.
     */
    private val adapter = HomePageAdapter().apply {
        setHasStableIds(true)
    }
    
    /**
     * Also called directly: by the category chips' callback and by onResume, so those paths take
     * the same branches as actions from the view model.
     */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> binding?.swipeRefresh?.isRefreshing = action.showLoader
            is HomeItemsLoadedEvent -> adapter.setItems(action.items, analyticsEvents, languageWords)
            is CategoryLoadingEvent -> {
                // State 0 shows the home list and hides both containers; any other state shows the
                // tapped category instead.
                if (action.state == 0) {
                    binding?.swipeRefresh?.visibility = View.VISIBLE
                    binding?.emptyContainer?.visibility = View.GONE
                    binding?.errorContainer?.visibility = View.GONE
                } else {
                    val category = action.category
                    if (category.id == "brands") {
                        binding?.emptyContainer?.visibility = View.VISIBLE
                        binding?.swipeRefresh?.visibility = View.GONE
                        binding?.errorContainer?.visibility = View.GONE
                        // The brands fragment is added only once; later taps on the brands chip
                        // only make its container visible again.
                        if (childFragmentManager.findFragmentById(R.id.brandsContainer) == null) {
                            // allowStateLoss lets the commit run after the state is saved without
                            // throwing, though the transaction may then not be restored.
                            childFragmentManager.commit(allowStateLoss = true) {
                                replace(R.id.brandsContainer, BrandsFragment())
                            }
                        }
                    } else {
                        binding?.errorContainer?.visibility = View.VISIBLE
                        binding?.swipeRefresh?.visibility = View.GONE
                        binding?.emptyContainer?.visibility = View.GONE
                        
                        // The first category creates the child with its arguments. Later
                        // categories go to the existing child as OnUpdateCategory, so it is not
                        // replaced.
                        if (childFragmentManager.findFragmentById(R.id.hostContainer) == null) {
                            childFragmentManager.commit(allowStateLoss = true) {
                                replace(
                                    R.id.hostContainer,
                                    ProductsCategoryFragment().apply {
                                        arguments = createProductsArgs(
                                            headerTitle = category.name,
                                            categoryId = (category.numId ?: category.id).toString(),
                                            languageWords = this@HomePageFragment.languageWords,
                                        )
                                    }
                                )
                            }
                        } else {
                            sendChildAction(OnUpdateCategory(category))
                        }
                    }
                }
            }
            is CategoriesUpdatedEvent -> {
                // Chips are set only when the assistant bar is the category type; otherwise
                // category updates are dropped.
                if (appData.assistantBar?.type == AssistantBarType.Category) {
                    binding?.toolbar?.setCategories(action.categories) { position, category ->
                        onActionReceived(CategoryLoadingEvent(position, category))
                    }
                }
            }
            is ReloadEvent -> lifecycleScope.launch { viewModel.fetchStore(false) }
            is ReloadRequestEvent -> {
                lifecycleScope.launch {
                    viewModel.fetchStore(true)
                }
            }
        }
    }
    
    /**
     * Returns the viewModels() instance, so the base class and this fragment share one view model.
     */
    override fun createViewModel(): HomePageViewModel = viewModel
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseSwipeToolbarBinding {
        return BaseSwipeToolbarBinding.inflate(inflater, container, false).apply {
            languageWords = this@HomePageFragment.languageWords
        }
    }
    
    /**
     * Runs once the base class is ready: it starts a load, checks scopes, then wires the toolbar
     * and the list through the binding, which is skipped if null.
     */
    override fun onDataReady() {
        lifecycleScope.launch {
            viewModel.fetchStore(false)
        }
        // A store that scopes its products asks for the scope first (the sheet stays until one is chosen).
        if (settingsManager.hasScope()) viewModel.loadScopes { loaded ->
            scopes = ArrayList(loaded)
            // With no selected scope, for example a null result that loadScopes turns into an
            // empty list, the sheet opens as mandatory and cannot be cancelled.
            if (loaded.none { it.selected == true }) openBranchesSheet(true, null)
        }
        binding?.let { b ->
            b.toolbar.searchClick = {
                findNavController().navigate(
                    R.id.action_ralbeZaFragment_to_searchFragment
                )
            }
            b.toolbar.onQrCodeClicked = {
                findNavController().navigate(
                    R.id.action_ralbeZaFragment_to_qrFragment
                )
            }
            b.toolbar.onBtnNotificationClick = {
                findNavController().navigate(
                    R.id.action_ralbeZaFragment_to_loginFragment2
                )
            }
            
            // A pull passes true to fetchStore, unlike the other loads, which pass false.
            b.swipeRefresh.setOnRefreshListener {
                lifecycleScope.launch {
                    viewModel.fetchStore(true)
                }
            }
            
            b.itemsList.apply {
                layoutManager = PreCachingLayoutManager(context)
                // Up to 60 rows scrolled off screen keep their views, so scrolling back does not
                // rebind them.
                setItemViewCacheSize(60)
                adapter = this@HomePageFragment.adapter
                // Each row gets 12dp above and below plus a 16dp margin from the second
                // decoration.
                val spacing = dpToPx(12f)
                addItemDecoration(SpacingDecoration(top = spacing, bottom = spacing))
                addItemDecoration(MarginItemDecoration(dpToPx(16f)))
            }
        }
    }
    
    /**
     * Each adapter callback hands over untyped values, and the open* method it is set to casts
     * them to the type it needs.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        binding?.toolbar?.onAdClick = this::openAd
        adapter.apply {
            onProductClick = this@HomePageFragment::openProductDetails
            onExternalLinkClick = this@HomePageFragment::openExternalLink
            onCategoryClick = this@HomePageFragment::openCategory
            onOrderedProductsClick = this@HomePageFragment::openOrderDetails
            onSliderClick = this@HomePageFragment::openSlider
            onBrandClick = this@HomePageFragment::openBrand
            onSectionClick = this@HomePageFragment::openSection
            onProductsSectionClick = this@HomePageFragment::openProductsSection
            onPageClick = this@HomePageFragment::openPage
            onArticleClick = this@HomePageFragment::openArticle
            onBlogClick = this@HomePageFragment::openBlog
        }
    }
    
    override fun onStart() {
        super.onStart()
        trackPageView("home")
    }
    
    override fun onResume() {
        super.onResume()
        analyticsEvents.trackScreenView(
            screenName = "الرئيسية",
            className = "HomePageFragment"
        )
        // Stores with scopes refetch on every resume as a refresh, so a scope chosen elsewhere
        // shows up.
        if (settingsManager.hasScope()) {
            onActionReceived(ReloadRequestEvent(""))
        }
    }
    
    override fun onStop() {
        super.onStop()
        // Both calls pass false, the same flag that every dispatchActionToParent call in this
        // fragment uses.
        setScreenState(ScreenState.HOME, false)
        // The host's ad bar holds this page's ads (trackPageView) only while the page shows.
        dispatchActionToParent(HideAdsEvent, false)
    }
    
    override fun onPause() {
        super.onPause()
        branchesSheetFragment?.dismissAllowingStateLoss()
    }
    
    // Listen for actions sent through the parent's fragment manager
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // -1 is the view model's starting value, so only a real category id scrolls the list to
        // the top; the flow is collected only while the view is STARTED.
        super.onViewCreated(view, savedInstanceState)
        
        // Observe category changes
        viewModel.selectedCategoryIdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { categoryId ->
                if (categoryId != -1L) binding?.itemsList?.scrollToPosition(0)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        
        // Registered on the grandparent's manager, so a result under this key from a sibling
        // reloads the store; with no parent fragment no listener is set.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "child_cation",
            this
        ) { _, _ ->
            lifecycleScope.launch {
                viewModel.fetchStore(false)
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Listen for refresh event
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "refresh_products",
            this
        ) { _, _ ->
            lifecycleScope.launch {
                viewModel.fetchStore(false)
            }
        }
    }
    
    /**
     * A new sheet is built on each call. Picking a branch refetches the store, and a null
     * currentScope means the sheet opens in selection rather than edit mode.
     */
    private fun openBranchesSheet(isMandatory: Boolean, currentScope: StoreScope?) {
        branchesSheetFragment = BranchesSheetFragment().apply {
            onBranchSelected = {
                viewModel.fetchStore(false)
            }
        }
        
        // A mandatory sheet, as when no scope is selected, cannot be dismissed by the user.
        val cancelable = !isMandatory
        
        val openScopes = scopes?.filter { it.isOpen == true }?.let { ArrayList(it) } ?: arrayListOf()
        
        branchesSheetFragment?.arguments = bundleOf(
            "cancelable" to cancelable,
            "scopes" to openScopes,
            "edit_mode" to (currentScope != null),
            "read_only" to false
        )
        
        // Shown in the parent's manager under a fixed tag.
        branchesSheetFragment?.show(
            /* manager = */ parentFragmentManager,
            /* tag = */ "BranchesSheetFragment"
        )
    }

    // The home sections' callbacks (see HomePageAdapter): each opens what the tapped part links to.

    /** A product of a section, or a link to one, opens its product sheet. */
    private fun openProductDetails(product: Any?) {
        // Expects a BaseProduct; the adapter's value is cast without a check.
        showProductSheet(product as BaseProduct)
    }

    /** An external link opens in the browser. */
    private fun openExternalLink(url: Any?) {
        // A null link returns before any Intent is built.
        val link = url as String? ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** A category link or a section's "show all" opens that category's (or that list's) products. */
    private fun openCategory(categoryId: Any?, type: Any?, title: Any?) {
        // Logs only when there is an id. Gson writes an enum as its name, or its SerializedName
        // value if it has one, so asString gives that text as the title type.
        if (categoryId != null) analyticsEvents.logDisplayCategory(categoryId as String, "\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629")
        navigate(
            R.id.productScopeFragment,
            createProductsArgs(
                headerTitle = title as String?,
                categoryId = categoryId as String?,
                setTitleByType = (type as HomePageModel.ShowAllTypes?)?.let { com.google.gson.Gson().toJsonTree(it).asString },
                languageWords = languageWords
            )
        )
    }

    /** A chosen-products section's "show all" opens its own products under its title. */
    @Suppress("UNCHECKED_CAST")
    private fun openOrderDetails(products: Any?, title: Any?) {
        // The product list is cast unchecked to ArrayList<BaseProduct> and passed with the
        // ChosenProducts type name, so the target screen shows these products instead of loading a
        // category.
        navigate(
            R.id.productScopeFragment,
            createProductsArgs(
                headerTitle = title as String?,
                setTitleByType = HomePageModel.ShowAllTypes.ChosenProducts.name,
                chosenProducts = products as ArrayList<BaseProduct>,
                languageWords = languageWords
            )
        )
    }

    /** A product cell's add-to-cart button adds it through the tab host. */
    private fun openProductsSection(product: Any?, view: Any?) {
        // Only the product id is sent; the cell view is not used.
        dispatchActionToParent(PostQuickAddToCart((product as BaseProduct).id, false), false)
    }

    /** A product cell's like button adds it to or removes it from the favourites (as the cell now shows it) through the tab host. */
    private fun openSection(product: Any?, cell: Any?) {
        val item = product as BaseProduct
        // Reads isLiked from the cell after the tap, so the sent state is the one the cell now
        // shows.
        dispatchActionToParent(OnAddOrDeleteFavorites(item.id, (cell as ProductCellView2).isLiked), false)
    }

    /** A sold-out product cell's notify-me button opens the notify-me sheet through the tab host. */
    private fun openSlider(product: Any?, view: Any?) {
        val item = product as BaseProduct
        dispatchActionToParent(OpenNotifyMeSheet(item.id, item.image, item.name), false)
    }

    /** A brand link opens the brand's page. */
    private fun openBrand(brandId: Any?) {
        // The Brand is built from its id alone, so a null name gives an empty title.
        val brand = Brand(brandId as String?)
        navigate(R.id.brandDetailsFragment, bundleOf("brand" to brand, "arg_title" to (brand.name ?: "")))
    }

    /** A page link opens the store page. */
    private fun openPage(pageId: Any?) {
        navigate(R.id.pageInfoFragment, bundleOf("arg_title" to "", "page_id" to pageId as String?))
    }

    /** A blog section's "show all" opens the blog under the section's title. */
    private fun openArticle(title: Any?) {
        navigate(R.id.blogsFragment, bundleOf("arg_title" to title as String?))
    }

    /** An article of a blog section, or a link to one, opens the article. */
    private fun openBlog(article: Any?) {
        navigate(R.id.blogArticleFragment, bundleOf("arg_title" to "", "article_id" to (article as BlogArticle).id))
    }

    /** The toolbar's advertisement opens the link it carries, if any. */
    private fun openAd(ad: AdModel) {
        // An ad with no type or no url does nothing.
        ad.type?.url?.let { openExternalLink(it) }
    }
}
