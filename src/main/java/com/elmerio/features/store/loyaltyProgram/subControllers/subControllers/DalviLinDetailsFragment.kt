/*
 * Shows one loyalty prize, passed under "prize_item": its image, point cost, description, optional
 * minimum-order and maximum-discount terms, and the categories, brands and products the prize
 * includes or excludes. onDataReady starts the loads. Categories come straight from the category
 * cache in a coroutine. Brands and products are requested through the view model and come back as
 * success actions in onActionReceived. Every included item goes into productsAdapter and every
 * excluded item into categoriesAdapter, and a two-tab layout switches the list between them only
 * when both sides have content. The exchange button opens a confirmation sheet that calls
 * exchangePoints, and onStart and onStop toggle the parent's bottom-nav shadow.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers.subControllers

import app.data.UiAction
import app.loyalty2.MixedItemsAdapter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.SettingsModel
import app.databinding2.LoyaltyTermsBinding
import app.datastore.CurrencyPrefsWriter
import app.datastore.StoreCategoryCache
import app.datastore.UserPreferencesRepository
import decorations.ItemSpacingDecoration
import app.ralbeza.ToggleBottomNavShadow
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.loyalty.DalviLinBrandsSuccess
import app.loyalty.DalviLinProductsSuccess
import dalvilin.DalviLinDetailsActionHandler
import dalvilin.DalviLinDetailsClickHandler
import app.util.DimensionUnit
import app.util.ImageLoader
import app.util.StoreSettingsReader
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.getPrimaryColor
import app.util.getThemeColor

class DalviLinDetailsFragment :
    Hilt_DalviLinDetailsFragment<LoyaltyTermsBinding, LoyaltyProgramViewModel>() {

    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var userPreferencesRepository: UserPreferencesRepository
    @Inject lateinit var storeCategoryCache: StoreCategoryCache
    @Inject lateinit var currencyPrefsWriter: CurrencyPrefsWriter
    @Inject lateinit var settingsManager: StoreSettingsReader

    /**
     * Returns the same lazily created instance that the fragment uses for its loadPrize* and
     * exchangePoints calls, so requests and their results share one view model.
     */
    override fun createViewModel(): LoyaltyProgramViewModel {
        return viewModelLazy
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoyaltyTermsBinding {
        // Sets the words on the binding so that the layout's bound expressions can read the
        // localized strings.
        return LoyaltyTermsBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }
    }

    private val viewModelLazy by viewModels<LoyaltyProgramViewModel>()

    /**
     * The symbol is read once from the flow's current value on first access; later emissions are
     * not picked up by this fragment.
     */
    private val currencySymbol: String by lazy { currencyPrefsWriter.sarFlowA.value }

    /**
     * Holds every included item (categories, brands and products), whatever its kind.
     */
    private val productsAdapter: MixedItemsAdapter by lazy {
        MixedItemsAdapter(languageWords, false)
    }

    /**
     * Holds every excluded item (categories, brands and products), whatever its kind.
     */
    private val categoriesAdapter: MixedItemsAdapter by lazy {
        MixedItemsAdapter(languageWords, false)
    }

    /**
     * Falls back to an empty PrizeItem when the argument is missing, so the rest of the screen
     * renders from default fields instead of failing.
     */
    internal val prizeItem: LoyaltyProgram.PrizeItem by lazy {
        arguments?.getParcelable<LoyaltyProgram.PrizeItem>("prize_item") ?: LoyaltyProgram.PrizeItem()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both adapters get the same set of handlers, so a click behaves the same whichever tab is
        // showing.
        bindAdapterCallbacks(productsAdapter)
        bindAdapterCallbacks(categoriesAdapter)
    }

    private fun bindAdapterCallbacks(adapter: MixedItemsAdapter) {
        // Brand, category and product-action listeners share one handler class, and select,
        // favorite and click listeners share another; the integer passed alongside this fragment
        // tells the instances apart.
        adapter.brandListener = DalviLinDetailsClickHandler(0, this)
        adapter.categoryListener = DalviLinDetailsClickHandler(1, this)
        adapter.productActionListener = DalviLinDetailsClickHandler(2, this)
        adapter.productSelectListener = DalviLinDetailsActionHandler(2, this)
        adapter.productFavoriteListener = DalviLinDetailsActionHandler(0, this)
        adapter.productClickListener = DalviLinDetailsActionHandler(1, this)
    }

    override fun onDataReady() {
        binding?.imagePrize?.let { it ->
            ImageLoader.loadImage(it, prizeItem.image)
        }


        val bonusText =
            "${languageWords.mobileApp.strings["description"]} ${languageWords.pages.loyaltyProgram["bonus"]}"
        binding?.bonusView?.text = bonusText


        // The included adapter is attached first as the default. The one-side and tab logic below
        // may swap it.
        binding?.rvPrizeDetails?.apply {
            adapter = productsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(ItemSpacingDecoration(context))
        }
        // Null or empty id lists start no load. lifecycleScope cancels these coroutines when the
        // fragment is destroyed.
        prizeItem.includedCategoryIds?.takeIf { it.isNotEmpty() }?.let { ids ->
            lifecycleScope.launch { loadPrizeCategories(excluded = false, ids = ids) }
        }
        prizeItem.excludedCategoryIds?.takeIf { it.isNotEmpty() }?.let { ids ->
            lifecycleScope.launch { loadPrizeCategories(excluded = true, ids = ids) }
        }
        // The boolean is the excluded flag. Results come back through onActionReceived rather than
        // as return values.
        prizeItem.includedBrandIds?.takeIf { it.isNotEmpty() }?.let { ids ->
            viewModelLazy.loadPrizeBrands(ids, false)
        }
        prizeItem.excludedBrandIds?.takeIf { it.isNotEmpty() }?.let { ids ->
            viewModelLazy.loadPrizeBrands(ids, true)
        }
        prizeItem.includedProductIds?.takeIf { it.isNotEmpty() }?.let { ids ->
            viewModelLazy.loadPrizeProducts(ids, false)
        }
        prizeItem.excludedProductIds?.takeIf { it.isNotEmpty() }?.let { ids ->
            viewModelLazy.loadPrizeProducts(ids, true)
        }

        // A prize costing 150 points gets the title "150 " followed by the localized point word.
        binding?.pointsView?.setTitle(
            prizeItem.costPoints.toString() + " " + languageWords.pages.loyaltyProgram["point"].toString()
        )

        // Grey out the exchange button when the free product is not available; otherwise use the primary color
        binding?.exchangeButton?.let {
            // Only FreeProduct prizes can be unavailable, and an unknown (null) availability
            // counts as unavailable. Prizes of every other key keep the primary-color button.
            val isNotAvailable = prizeItem.key == LoyaltyProgram.Key.FreeProduct &&
                (prizeItem.isProductAvailable == false || prizeItem.isProductAvailable == null)

            binding?.exchangeButton?.apply {
                if (isNotAvailable) {
                    setBackground(
                        UiFactory.createRoundedDrawable(
                            cornerRadius = 8f.applyDimensionUnit(DimensionUnit.DP),
                            color = getThemeColor(2131099886)
                        )
                    )
                    setTextColor(getThemeColor(2131099818))
                } else {
                    setBackground(
                        UiFactory.createRoundedDrawable(
                            cornerRadius = 8f.applyDimensionUnit(DimensionUnit.DP),
                            color = getPrimaryColor()
                        )
                    )
                    setTextColor(getThemeColor(2131100976))
                }
            }

            // Cases are checked in order. An unavailable prize shows notify_availability when
            // availabilityNotify is set, otherwise not_available. A non-FreeProduct prize shows
            // exchange_points. A FreeProduct with the LOYALTY_FREE_PRODUCTS store feature shows
            // continue_shopping. Anything else falls back to exchange_points.
            binding?.exchangeButton?.text = when {
                isNotAvailable -> {
                    if (prizeItem.features?.availabilityNotify != null)
                        languageWords.pages.products["notify_availability"]
                    else
                        languageWords.pages.loyaltyProgram["not_available"]
                }
                prizeItem.key != LoyaltyProgram.Key.FreeProduct -> {
                    languageWords.pages.loyaltyProgram["exchange_points"]
                }
                settingsManager.storeFeatures.contains(SettingsModel.Store.Feature.LOYALTY_FREE_PRODUCTS.value) -> {
                    languageWords.pages.offer["continue_shopping"]
                }
                else -> {
                    languageWords.pages.loyaltyProgram["exchange_points"]
                }
            }

            // The sheet opens whatever the availability state; only the colors and text differ.
            it.setOnClickListener {
                openExchangeSheet(prizeItem)
            }
        }

        binding?.descriptionView?.text = prizeItem.description

        binding?.let {binding->
        // Check for the minimum order amount
            val minimumOrderAmount = prizeItem.orderMinimumAmount
            // Both null and any value equal to zero (for example "0" or "0.00") hide the row.
            if (minimumOrderAmount != null && minimumOrderAmount.toDouble() != 0.0) {
                binding.termsMinOrderAmount.visibility = View.VISIBLE
                binding.termsMinOrderAmount.bind(
                (minimumOrderAmount ?: ""),
                    languageWords.pages.loyaltyProgram["minimum_order"],
                    currencySymbol,
                    isOrderMinimumAmount = true
                )
            } else {
                binding.termsMinOrderAmount.visibility = View.GONE
            }

        // Check for maxCouponAmount
            val maxCouponAmount = prizeItem.couponMaximumAmount
            // The same rule applies as for the minimum order, but the row is bound with
            // isOrderMinimumAmount = false.
            if (maxCouponAmount != null && maxCouponAmount.toDouble() != 0.0) {
                binding.termsMaxCouponAmount.visibility = View.VISIBLE
                binding.termsMaxCouponAmount.bind(
                    (maxCouponAmount ?: ""),
                    languageWords.pages.loyaltyProgram["maximum_discount"],
                    currencySymbol,
                    isOrderMinimumAmount = false
                )
            } else {
                binding.termsMaxCouponAmount.visibility = View.GONE
            }

        // Check if any terms fields are shown
            val hasTerms = binding.termsMinOrderAmount.visibility == View.VISIBLE ||
                    binding.termsMaxCouponAmount.visibility == View.VISIBLE

        // Show the Terms section only if one of the fields is shown
            if (!hasTerms) {
                // The section is only hidden here, never made visible, so it keeps its
                // layout-defined visibility whenever at least one row shows.
                binding.layoutTermsConditions.visibility = View.GONE
            }
        }

        binding?.tlPrizes?.apply {
            setSelectedTabIndicatorColor(getPrimaryColor())
            // The listener is registered before any tab is added. TabLayout selects the first tab
            // added, so the listener fires for it and attaches productsAdapter.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tabs are matched by the localized title stored as their tag; any tab that is
                    // not the included one shows categoriesAdapter.
                    if (tab?.tag == languageWords.pages.loyaltyProgram["included"]) {
                        binding?.rvPrizeDetails?.adapter = productsAdapter
                    } else {
                        binding?.rvPrizeDetails?.adapter = categoriesAdapter
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            })

            // Each tab pairs a localized title with the icon text that createTabView draws beside
            // it.
            val tabConfigs = listOf(
                languageWords.pages.loyaltyProgram["included"] to "\uEB7B",
                languageWords.pages.loyaltyProgram["not_included"] to "\uEB98",
            )
            val showIncludedFirst =
                listOf(prizeItem.includedBrandIds, prizeItem.includedProductIds, prizeItem.includedCategoryIds)
                    .any { list -> !list.isNullOrEmpty() }

            val showExcludedFirst =
                listOf(prizeItem.excludedBrandIds, prizeItem.excludedProductIds, prizeItem.excludedCategoryIds)
                .any { list -> !list.isNullOrEmpty() }

            // With both sides filled, tabs are shown. With exactly one side filled, only the list
            // is shown. With neither side filled, tabs and list are both hidden.
            if (showExcludedFirst || showIncludedFirst) {
                // Exactly one side has content: no tabs are needed, and the list shows the
                // adapter for whichever side that is.
                if (showIncludedFirst && !showExcludedFirst || showExcludedFirst && !showIncludedFirst ) {
                    setTermsVisibility(true, false)
                    // productsAdapter is attached by default, so an excluded-only prize must swap
                    // in the adapter that holds the excluded items.
                    if (showExcludedFirst) binding?.rvPrizeDetails?.adapter = categoriesAdapter
                } else {
                    binding?.tlPrizes?.visibility = View.VISIBLE
                    // Tabs and list are both visible. Each tab's tag is set to its title so
                    // onTabSelected can match it.
                    setTermsVisibility(false, false)
                    tabConfigs.forEach { (title, iconText) ->
                        newTab().apply {
                            customView = createTabView(requireContext(), title, iconText)
                            tag = title
                            addTab(this)
                        }
                    }
                }
            } else {
                // With nothing to list, this hides tabs, tab separator and list, and makes the
                // bottom separator invisible so it still takes up space.
                setTermsVisibility(true, true)
            }

            // A zero-delay post queues the relayout on the main thread until after the current
            // work, when the tabs and visibilities set above are in place.
            Handler(Looper.getMainLooper()).postDelayed({
                this.requestLayout()
            }, 0)
        }
    }

    private suspend fun loadPrizeCategories(excluded: Boolean, ids: List<Long>) {
        // An empty result adds nothing. Excluded categories go to categoriesAdapter and included
        // ones to productsAdapter, matching the brand and product routing.
        val categories = storeCategoryCache.getCategoriesByIds(ids)
        if (categories.isNotEmpty()) {
            val adapter = if (excluded) categoriesAdapter else productsAdapter
            adapter.addCategories(categories, excluded)
        }
    }

    /**
     * Passing true as prizeTabVisibility hides the tabs and their separator. Passing true as
     * descriptionVisibility hides the list and makes the bottom separator invisible.
     */
    private fun setTermsVisibility(prizeTabVisibility:Boolean, descriptionVisibility:Boolean) {
        binding?.apply {
            separatorDetailsBottom.visibility = if (descriptionVisibility) View.INVISIBLE else View.VISIBLE
            tlPrizes.visibility =  if (prizeTabVisibility) View.GONE else View.VISIBLE
            separatorTlPrizes.visibility =  if (prizeTabVisibility) View.GONE else View.VISIBLE
            rvPrizeDetails.visibility = if (descriptionVisibility) View.GONE else View.VISIBLE
        }

    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        // Both success actions carry an excluded flag that picks the adapter. Empty lists are
        // ignored, so a load with no results leaves the adapter as it was.
        when (action) {
            is DalviLinProductsSuccess -> {
                action.products.takeIf { it.isNotEmpty() }?.let { products ->
                    val adapter = if (action.excluded) categoriesAdapter else productsAdapter
                    adapter.addProducts(products, action.excluded)
                }
            }

            is DalviLinBrandsSuccess -> {
                action.brands.takeIf { it.isNotEmpty() }?.let { brands ->
                    val adapter = if (action.excluded) categoriesAdapter else productsAdapter
                    adapter.addBrands(brands, action.excluded)
                }
            }
        }

    }

    /**
     * Undoes the shadow turned on in onStart.
     */
    override fun onStop() {
        super.onStop()
        dispatchActionToParent(ToggleBottomNavShadow(false), false)
    }

    override fun onStart() {
        super.onStart()
        dispatchActionToParent(ToggleBottomNavShadow(true), false)
    }

    /**
     * Once the user confirms in the sheet, the chosen prize is exchanged at the store.
     */
    private fun openExchangeSheet(item: LoyaltyProgram.PrizeItem) {
        val sheet = ExchangePointsSheetFragment().apply {
            // The sheet reads the prize under "prizeItem", a different key from the "prize_item"
            // this fragment reads.
            arguments = bundleOf("prizeItem" to item)
            sheetAction = { viewModelLazy.exchangePoints(item) }
        }
        // Showing the sheet on childFragmentManager ties it to this fragment's lifecycle.
        sheet.show(childFragmentManager, "ExchangePointsDialog")
    }
}
