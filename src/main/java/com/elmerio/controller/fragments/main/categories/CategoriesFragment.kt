/*
 * Shows the store's category screen in one of two modes: a plain list of store categories with up
 * to three levels, or a design-driven layout with optional top tabs, side menu and search bar.
 * Setup shows cached categories at once and asks the view model for the design. Results come back
 * through handleAction, where DesignLoaded fans out into BuildTabs, ShowSelectedSubCategories and
 * ShowCategoryList, which dispatch to one another. Item clicks, tab selections and in-app
 * "navigationEvents" broadcasts lead to product, category, page, brand or external-link handling.
 * The broadcast receiver is registered in onStart and unregistered in onStop, so those two must
 * stay paired.
 */
package com.elmerio.controller.fragments.main.categories

import a7.ViewUtils
import af.ActionBase
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.v1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import bg.BuildTabs
import bg.DesignLoaded
import bg.ProductsUpdate
import bg.ShowCategoryList
import bg.ShowSelectedSubCategories
import c0.NavigationHelper
import cd.StringUtils
import app.categories2.CustomCategoriesAdapter
import cg.SubCategoriesAdapter
import com.google.android.material.tabs.TabLayout
import com.elmerio.controller.fragments.sub.brandDetails.BrandDetailsFragment
import com.elmerio.controller.fragments.sub.pageInfo.PageInfoFragment
import com.elmerio.controller.fragments.sub.productsCategory.ProductsCategoryFragment
import com.elmerio.model.CustomCategoriesModel
import com.elmerio.model.StoreCategory
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.appArchitecture.enums.ScreenType
import com.elmerio.model.components.Brand
import com.elmerio.model.components.enums.LinkType
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.widgets.ElmerioTextView
import d.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import gf.StoreCategoriesAdapter
import h0.ApiCache
import ji.FragmentCategoriesBinding
import javax.inject.Inject
import oi.ProductsRepository
import pi.AdsManager
import pi.ProductDetailsStore
import vi.DividerItemDecoration
import vi.SpacingItemDecoration
import ye.AppLogger

@AndroidEntryPoint
class CategoriesFragment : Hilt_CategoriesFragment() {

    /**
     * Read for the categories type at setup and on pull-to-refresh, and for the tab bar used as a
     * title fallback in onStart.
     */
    @Inject
    lateinit var appData: AppData

    /**
     * Stable ids are set while the adapter is built, before any RecyclerView attaches to it;
     * RecyclerView rejects changing this flag once the adapter has observers.
     */
    val storeCategoriesAdapter = StoreCategoriesAdapter(false).apply {
        setHasStableIds(true)
    }
    /**
     * Fills rvCustomCategories through submitList in ShowCategoryList.
     */
    val customCategoriesAdapter = CustomCategoriesAdapter()
    /**
     * Fills the side menu; ShowSelectedSubCategories replaces its items and its click handler on
     * each call.
     */
    val subCategoriesAdapter = SubCategoriesAdapter()
    /**
     * Kept so the previous listener can be removed before a new one is added on each DesignLoaded;
     * without that, every design reload would stack another listener and run tab handling several
     * times.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Reacts to in-app "navigationEvents" broadcasts by the "actionName" extra; unknown or missing
     * names do nothing. A missing product_id or page_id becomes 0, so the request still goes out
     * with id 0.
     */
    val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra("actionName")) {
                "productDetails" -> openProductDetails(intent.getLongExtra("product_id", 0L))

                "productsCategory" -> intent.getStringExtra("item_id")?.let { itemId ->
                    AppLogger.logEvent(itemId, "التصنيفات")
                    // Only the item id is passed, with no title, unlike the click paths below;
                    // without an item_id extra nothing happens.
                    NavigationHelper.navigateToProductsCategory(
                        this@CategoriesFragment,
                        ProductsCategoryFragment.ArgumentsBuilder.arguments(
                            categoryId = itemId,
                            languageWords = languageWords
                        )
                    )
                }

                "pageInfo" -> openPageInfo(intent.getLongExtra("page_id", 0L).toString())
            }
        }
    }

    /**
     * Held in the companion, so one value is shared by every instance of this fragment; the tab
     * listener reads it when a tab is tapped rather than keeping its own copy.
     */
    companion object {
        var categoriesDesign: CustomCategoriesModel.CategoriesDesign? = null
    }

    /**
     * A new repository is made on each call and its LiveData is observed with the fragment as
     * owner; the result is handled by handleAction like view model results.
     */
    private fun openProductDetails(productId: Long) {
        ProductsRepository().getProductDetails(0, productId).observe(this) { handleAction(it) }
    }

    /**
     * The title is left empty and only the page id, as text, identifies the page.
     */
    private fun openPageInfo(pageId: String) {
        val bundle = Bundle()
        bundle.putString("the_title", "")
        bundle.putString("page_id", pageId)
        NavigationHelper.navigateToPageInfo(this, bundle)
    }

    /**
     * Setting lifecycleOwner lets LiveData bound in the layout update the views; languageWords
     * feeds the layout's bound text.
     */
    override fun createBinding(): ViewBinding {
        val binding = FragmentCategoriesBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.languageWords = languageWords
        return binding
    }

    /**
     * Sets the first visibility from appData; DesignLoaded later recomputes it from the loaded
     * design's own type, which can differ.
     */
    override fun onFirstViewCreated() {
        val isCustomType = appData.categoriesDesign == AppData.CategoriesType.Custom
        val binding = binding as FragmentCategoriesBinding
        binding.rvCategories.isVisible = !isCustomType
        binding.customCategoriesContainer.isVisible = isCustomType
        // Pull-to-refresh asks for the design again with the same type from appData; the spinner
        // state returns as a RefreshAction.
        binding.categorySwipeRefresh.setOnRefreshListener {
            (viewModel as CategoriesViewModel).loadDesign(this, appData.categoriesDesign)
        }

        binding.rvCategories.adapter = storeCategoriesAdapter
        binding.rvCategories.layoutManager = LinearLayoutManager(binding.rvCategories.context)

        // Decorations are added only here, once per view; adding them on every design load would
        // pile up the spacing.
        binding.rvCustomCategories.addItemDecoration(
            DividerItemDecoration(
                intArrayOf(0, ViewUtils.dpToPx(binding.rvCustomCategories, 16f), 0, 0)
            )
        )
        binding.rvCustomCategories.addItemDecoration(
            SpacingItemDecoration(ViewUtils.dpToPx(binding.rvCustomCategories, 32f))
        )
        binding.rvCustomCategories.adapter = customCategoriesAdapter

        binding.sideMenuElements.adapter = subCategoriesAdapter

        // The cached list is shown before the design request so the screen is not empty while
        // loading; setStoreCategories writes back under the same "categories_api" key.
        context?.let {
            // Show the cached categories until the fresh ones arrive
            setStoreCategories(ApiCache(it).getList(StoreCategory::class.java, "categories_api"))
            (viewModel as CategoriesViewModel).loadDesign(this, appData.categoriesDesign)
        }

        (viewModel as CategoriesViewModel).onResultCallback = { handleAction(it) }

        // Top-level and child clicks both send the category's title and its id as text to the
        // products screen.
        storeCategoriesAdapter.onItemClick = { category ->
            AppLogger.logEvent(category.id.toString(), "التصنيفات")
            NavigationHelper.navigateToProductsCategory(
                this@CategoriesFragment,
                ProductsCategoryFragment.ArgumentsBuilder.arguments(
                    category.title,
                    category.id.toString(),
                    languageWords = languageWords
                )
            )
        }

        storeCategoriesAdapter.onChildItemClick = { subCategory ->
            AppLogger.logEvent(subCategory.id.toString(), "التصنيفات")
            NavigationHelper.navigateToProductsCategory(
                this@CategoriesFragment,
                ProductsCategoryFragment.ArgumentsBuilder.arguments(
                    subCategory.title,
                    subCategory.id.toString(),
                    languageWords = languageWords
                )
            )
        }
    }

    /**
     * A null list returns early and leaves the current items. The list is changed in place: the
     * first category whose id equals the offers link name moves to the front, e.g. [A, offers, B]
     * becomes [offers, A, B]. Then the reordered list is cached and handed to the adapter.
     */
    fun setStoreCategories(categories: ArrayList<StoreCategory>?) {
        if (categories == null) return
        (categories.firstOrNull { it.id == LinkType.offers.name })?.let { offersCategory ->
            categories.remove(offersCategory)
            categories.add(0, offersCategory)
        }
        // A category is marked as three-level when any of its items has children; only that first
        // such item is marked. Example: A has items [x with no children, y with 2 children] → A
        // and y flagged, x not. showThirdLevel is only ever switched on here, never back off.
        categories.forEach { category ->
            val newItems = category.items?.firstOrNull {
                !it.items.isNullOrEmpty()
            }
            newItems?.let {
                storeCategoriesAdapter.showThirdLevel = true
                category.hasThirdLevel = true
                it.hasThirdLevel = true
            }
        }
        context?.let {
            ProductDetailsStore.saveList(it, categories, "categories_api")
        }
        storeCategoriesAdapter.addItems(categories)
    }

    /**
     * Types with no branch below are dropped, since the base version is not called.
     */
    override fun handleAction(args: ActionBase) {
        when (args) {
            is DesignLoaded -> {
                // Stored in the companion before anything else, because the tab listener reads it
                // later.
                categoriesDesign = args.model.design
                val isCustom = categoriesDesign?.type == AppData.CategoriesType.Custom
                val binding = binding as FragmentCategoriesBinding
                binding.rvCategories.visibility = if (isCustom) View.GONE else View.VISIBLE
                binding.customCategoriesContainer.visibility = if (isCustom) View.VISIBLE else View.GONE
                if (!isCustom) {
                    (viewModel as CategoriesViewModel).loadDesign(this, categoriesDesign?.type)
                }

                // A null category list is treated as empty, which ends in the empty state.
                val categories = args.model.categories ?: arrayListOf()

                binding.topMenuElements.isVisible = (categoriesDesign?.showTopMenu == true)
                binding.sideMenuElements.isVisible = (categoriesDesign?.showSideMenu == true)

                val showSearchBar = categoriesDesign?.showSearchBar == true
                val searchView = binding.searchView
                // The top-menu margin is in sp, so it follows font scaling: with a scaled density
                // of 2, 60 sp gives 120 px and 12 sp gives 24 px.
                val margin = if (showSearchBar) 60f else 12f
                val marginPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    margin,
                    searchView.context.resources.displayMetrics
                ).toInt()
                val topMenuParams = binding.topMenuElements.layoutParams as ConstraintLayout.LayoutParams?
                topMenuParams?.setMargins(0, marginPx, 0, 0)
                binding.topMenuElements.layoutParams = topMenuParams
                searchView.isVisible = showSearchBar

                // Search callbacks are attached only when the bar is shown; when it is hidden,
                // callbacks from an earlier design stay attached but the view is gone.
                if (showSearchBar) {
                    searchView.setOnQrCodeClicked { getQrCode(requireActivity()) }
                    searchView.setOnTextChange { text, _ ->
                        (viewModel as CategoriesViewModel).performSearch(text)
                    }
                    searchView.productsAdapter.onItemClick = { product ->
                        openProductDetails(product.id)
                    }
                    searchView.productsAdapter.onCloseClick = {
                        (viewModel as CategoriesViewModel).hideSearchProductList()
                    }
                }

                // A side-menu guide at 0 collapses the side column to nothing; 0.25 gives it a
                // quarter of the width. ShowSelectedSubCategories sets it again from its own list.
                val params = binding.sideMenu.layoutParams as ConstraintLayout.LayoutParams?
                params?.apply {
                    guidePercent = if (categoriesDesign?.showSideMenu == true)
                        0.25f else 0f
                }
                binding.sideMenu.layoutParams = params

                // The listener is added before BuildTabs runs, because adding the first tab
                // selects it and fires onTabSelected, which fills the content for that tab.
                if (categoriesDesign?.showTopMenu == true) {
                    val layout = binding.topMenuElements
                    tabSelectedListener?.let { layout.removeOnTabSelectedListener(it) }
                    tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                        // Colors come as Long and toInt keeps the low 32 bits, enough for an ARGB
                        // value; a missing color becomes 0, which is fully transparent.
                        override fun onTabUnselected(tab: TabLayout.Tab) {
                            (tab.customView as TextView?)?.setTextColor(
                                (categoriesDesign?.unselectedCategoryColor ?: 0L).toInt()
                            )
                        }

                        // The tab's tag is the category set in BuildTabs; its subcategories go to
                        // the side menu when that is shown, otherwise straight to the list.
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            (tab?.customView as TextView?)?.setTextColor(
                                (categoriesDesign?.selectedCategoryColor ?: 0L).toInt()
                            )
                            (tab?.tag as CustomCategoriesModel.CustomCategory?)?.let {
                                val subCategories = it.subCategories ?: arrayListOf()
                                if (categoriesDesign?.showSideMenu == true) handleAction(
                                    ShowSelectedSubCategories(
                                        subCategories
                                    )
                                )
                                else handleAction(ShowCategoryList(subCategories))
                            }
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                            (tab?.customView as TextView?)?.setTextColor(
                                (categoriesDesign?.selectedCategoryColor ?: 0L).toInt()
                            )
                        }
                    }
                    tabSelectedListener?.let { layout.addOnTabSelectedListener(it) }

                    // The indicator falls back to the primary color when the design gives no
                    // selected color.
                    layout.setSelectedTabIndicatorColor(
                        categoriesDesign?.selectedCategoryColor?.toInt() ?: ViewUtils.primaryColor()
                    )
                    layout.setTabTextColors(
                        categoriesDesign?.unselectedCategoryColor?.toInt() ?: 0,
                        ViewUtils.primaryColor()
                    )
                    handleAction(
                        BuildTabs(
                            categories, categoriesDesign?.unselectedCategoryColor,
                            categoriesDesign?.showSideMenu == true
                        )
                    )
                } else {
                    // With no top menu the whole category list drives the content directly.
                    if (categoriesDesign?.showSideMenu == true) handleAction(
                        ShowSelectedSubCategories(
                            categories
                        )
                    )
                    else handleAction(ShowCategoryList(categories))
                }

            }

            is BuildTabs -> {
                val binding = binding as FragmentCategoriesBinding
                val layout = binding.topMenuElements
                // Old tabs are cleared so a reload does not duplicate them; categories without a
                // settings title get no tab.
                layout.removeAllTabs()
                args.categories.forEach { category ->
                    category.settings?.title?.let { title ->
                        layout.newTab().apply {
                            customView = ElmerioTextView(layout.context, null).apply {
                                id = View.generateViewId()
                                text = title
                                gravity = Gravity.CENTER
                                maxLines = 1
                                setTextColor((args.textColor ?: 0L).toInt())
                                ellipsize = TextUtils.TruncateAt.END
                                val padding = ViewUtils.dpToPx(this, 5f)
                                setPadding(padding, 0, padding, 0)
                                ViewUtils.setTextStyle(this, 1)
                                layoutParams = AppUtils.defaultLayoutParams()
                            }
                            // The tag lets onTabSelected find the category behind a tab.
                            tag = category
                            // Only the first tab added is selected, which triggers the listener
                            // set up in DesignLoaded.
                            layout.addTab(this, layout.tabCount == 0)
                        }
                    }
                }
                layout.post(v1_2(4, layout))
            }

            is ShowSelectedSubCategories -> {
                // Uses the category marked selected, or else marks the first one so the side menu
                // highlights it. An empty list gives no subcategories, the empty state and a guide
                // of 0.
                val target = args.categories.firstOrNull { it.isSelected }
                val subCategories = if (target != null) {
                    target.subCategories ?: arrayListOf()
                } else {
                    val firstCategory = args.categories.firstOrNull()
                    firstCategory?.isSelected = true
                    firstCategory?.subCategories ?: arrayListOf()
                }
                val binding = binding as FragmentCategoriesBinding
                binding.emptyStateCategories.visibility =
                    if (subCategories.isEmpty()) View.VISIBLE else View.GONE
                binding.rvCustomCategories.visibility =
                    if (subCategories.isEmpty()) View.GONE else View.VISIBLE

                val params = binding.sideMenu.layoutParams as ConstraintLayout.LayoutParams?
                params?.apply {
                    guidePercent = if (args.categories.isEmpty())
                        0f else 0.25f
                }
                binding.sideMenu.layoutParams = params

                handleAction(ShowCategoryList(subCategories))
                // A click marks only the tapped category, compared by identity, and runs this same
                // action again to redraw the side menu and list.
                subCategoriesAdapter.onItemClick = { selected ->
                    args.categories.forEach { it.isSelected = it === selected }
                    handleAction(args)
                }
                subCategoriesAdapter.replaceItems(args.categories)
            }

            is ShowCategoryList -> {
                // Entries without settings are removed from the given list itself, which can be a
                // category's own subCategories list; e.g. 3 entries with one null settings leave
                // 2, and the empty check uses the count after removal.
                args.categories.removeAll { it.settings == null }
                val binding = binding as FragmentCategoriesBinding
                binding.emptyStateCategories.visibility =
                    if (args.categories.isEmpty()) View.VISIBLE else View.GONE
                binding.rvCustomCategories.visibility =
                    if (args.categories.isEmpty()) View.GONE else View.VISIBLE
                customCategoriesAdapter.submitList(args.categories)
                // The link type decides the target; a null link or any type not listed does
                // nothing.
                customCategoriesAdapter.onItemClick = {
                    when (it.link?.type) {
                        // A missing URL is passed on as an empty string.
                        LinkType.external_link -> actionListener?.invoke(
                            FragmentFunctionType.OpenExternalURL, it.link?.url ?: ""
                        )

                        LinkType.category -> {
                            AppLogger.logEvent(it.link?.id.toString(), "التصنيفات")
                            NavigationHelper.navigateToProductsCategory(
                                this@CategoriesFragment,
                                ProductsCategoryFragment.ArgumentsBuilder.arguments(
                                    it.title,
                                    it.link?.id.toString(),
                                    languageWords = languageWords
                                )
                            )
                        }

                        LinkType.product -> {
                            it.link?.id?.let { productId -> openProductDetails(productId.toLong()) }
                        }

                        LinkType.page -> {
                            it.link?.id?.let { pageId ->
                                NavigationHelper.navigateToPageInfo(
                                    this@CategoriesFragment,
                                    PageInfoFragment.PageInfoArguments.newInstance(
                                        it.title ?: "",
                                        pageId
                                    )
                                )
                            }
                        }

                        // Offers uses a localized title and the offers link name as its category
                        // id, the same id setStoreCategories moves to the front.
                        LinkType.offers -> {
                            AppLogger.logEvent(LinkType.offers.name, "التصنيفات")
                            NavigationHelper.navigateToProductsCategory(
                                this@CategoriesFragment,
                                ProductsCategoryFragment.ArgumentsBuilder.arguments(
                                    StringUtils.localized("offers", languageWords.blocks.header),
                                    LinkType.offers.name,
                                    languageWords = languageWords
                                )
                            )
                        }

                        LinkType.brand -> {
                            it.link?.id?.let { brandId ->
                                NavigationHelper.navigateToBrandDetails(
                                    this@CategoriesFragment,
                                    BrandDetailsFragment.newInstance(
                                        it.title ?: "",
                                        Brand(
                                            id = brandId.toLong()
                                        )
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }

            is ActionBase.RefreshAction -> {
                // Drives the pull-to-refresh spinner from the view model's loading state.
                val binding = binding as FragmentCategoriesBinding
                binding.categorySwipeRefresh.setRefreshing(args.isRefreshing)
            }

            is ProductsUpdate -> {
                // Search results from performSearch are shown in the search view.
                val binding = binding as FragmentCategoriesBinding
                binding.searchView.setProducts(args.products)
            }
        }
    }

    /**
     * The shared design is cleared so a later instance does not read a stale one.
     */
    override fun onDestroy() {
        super.onDestroy()
        categoriesDesign = null
    }

    /**
     * Hides any ad shown in onStart once the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        actionListener?.invoke(FragmentFunctionType.HideAd, null)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreenView("CategoriesFragment", "التصنيفات")
    }

    override fun onStart() {
        context?.let {
            // Ads targeted at "all" or "category" pages are shown unless their closeIn list
            // includes "category"; currentPage is set before handing each one over.
            for (ad in AdsManager.instance.getAds(it)) {
                if (ad.pages?.contains("all") == true || ad.pages?.contains("category") == true) {
                    if (ad.closeIn.contains("category")) continue
                    ad.currentPage = "category"
                    actionListener?.invoke(FragmentFunctionType.ShowAd, ad)
                }
            }
        }
        context?.let {
            // Not exported, so only broadcasts from inside the app reach the receiver; it must be
            // unregistered in onStop.
            ContextCompat.registerReceiver(
                it,
                actionReceiver,
                IntentFilter("navigationEvents"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        actionListener?.invoke(FragmentFunctionType.SetUpActionBar, false)
        // The title comes from the localized tabs when present, else from the app's tab bar; it is
        // the first Category-type tab's text, or null if none matches.
        val tabs = if (languageWords.mobileApp.tabs.isNullOrEmpty()) {
            appData.tabBar?.tabs
        } else languageWords.mobileApp.tabs
        actionListener?.invoke(
            FragmentFunctionType.SetTitle,
            tabs?.firstOrNull { it.type == ScreenType.Category }?.text
        )
        // The base onStart runs after this fragment's own setup here.
        super.onStart()
    }

    override fun onStop() {
        // Balances the registration in onStart; unregistering a receiver that was never registered
        // throws.
        context?.unregisterReceiver(actionReceiver)
        super.onStop()
    }

    /**
     * The base class builds viewModel from this class, which is why viewModel is cast to
     * CategoriesViewModel throughout.
     */
    override fun getViewModelClass(): Class<CategoriesViewModel> = CategoriesViewModel::class.java

}
