/*
 * Shows a restaurant's menu as one tab and pager page per product category, and wires the
 * surrounding screen: a branch header, cart buttons, a contact icon in the action bar and optional
 * Intercom and Zendesk support. Tabs first come from cached categories, then are replaced only
 * when the view model's onResult delivers a different list; product pages arrive the same way and
 * land in productsByCategory, which the pager adapter holds by reference. The menu is requested
 * from setUpViews and again 200 ms after every onStart. `setting` must be assigned before
 * setUpViews runs. Product selection, sheet dismissal and cart clicks travel through the
 * activity-scoped SharedViewModel.
 */
package com.elmerio.controller.fragments.restaurant.menu

import app.util.UiFactory
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.bases.BaseFragment
import com.elmerio.batonia.R
import com.elmerio.batonia.databinding.FragmentMenuBinding
import com.elmerio.controller.activities.BranchesActivity
import com.elmerio.controller.activities.mainRestaurantActivity.MainRestaurantActivity
import com.elmerio.controller.fragments.restaurant.teldeMexBottomSheet.TeldeMexBottomSheetFragment
import com.elmerio.model.AppSetting
import com.elmerio.model.BranchRestaurant
import com.elmerio.model.StoreCategory
import com.elmerio.model.components.ProductDetails
import com.elmerio.model.components.ProductsCategory
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.singleton.AppSettingsHolder
import com.elmerio.widgets.ElmerioIcons
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import extensions.parseColor
import app.util.toJson
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import layouts.wrapContentParams
import menupager.MenuPagerAdapter
import repository.CartRepository
import storage.CartManager
import storage.ProductDetailsStore
import views.accentColor
import app.util.dpToPx
import app.util.dpToPxFloat
import views.primaryColor
import views.resolveColor
import views.setGone
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity

@AndroidEntryPoint
class MenuFragment : BaseFragment<FragmentMenuBinding, MenuViewModel>() {

    /**
     * Opens a fresh details sheet for a product chosen through SharedViewModel; a null product or
     * a missing fragment manager does nothing.
     */
    private fun showProductDetails(product: ProductDetails?) {
        if (product != null) {
            val manager = fragmentManager ?: return
            // The sheet is kept in a field so that any later shared action can dismiss it.
            productDetailsSheet = RestaurantProductDetailsSheetFragment()
            productDetailsSheet?.arguments = RestaurantProductDetailsSheetFragment.newArguments(product.toJson())

            // Caches the product under a key built from its id, e.g. id 12 gives
            // "product_details_api12".
            ProductDetailsStore().setApiCacheModel(requireContext(), product, "product_details_api${product.id!!}")
            productDetailsSheet?.show(manager, "RestaurantProductDetailsSheetFragment")
        }
    }

    /**
     * Read at the very start of setUpViews, so it must be assigned first; reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var setting: AppSetting
    private var productDetailsSheet: RestaurantProductDetailsSheetFragment? = null
    private var isLoading = false
    /**
     * Loaded from preferences in setUpViews; when it or its name is null, the user is sent to
     * branch selection.
     */
    private var branch: BranchRestaurant? = null

    override fun getViewModelClass(): Class<MenuViewModel> {
        return MenuViewModel::class.java
    }

    /**
     * The lifecycle owner lets LiveData-backed binding expressions update.
     */
    override fun createBinding() = FragmentMenuBinding.inflate(layoutInflater).apply {
        lifecycleOwner = this@MenuFragment
        language = languageWords
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Replaces the action view of the menu_save item with an icon text view that opens the contact
     * bottom sheet, padded 16 dp on each side.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        context?.let { context ->
            val item = menu.findItem(R.id.menu_save)
            val icon = ElmerioIcons(context, null).apply {
                text = "\uef09"
                gravity = Gravity.CENTER
                val space = dpToPx(this, 16f)
                textSize = 18f
                setTextColor(AppSettingsHolder.getInstance().iconColor)
                setPadding(space, 0, space, 0)
                layoutParams = wrapContentParams()
                setOnClickListener {
                    // childFragmentManager makes the sheet a child of this fragment rather than of
                    // the activity.
                    TeldeMexBottomSheetFragment().show(childFragmentManager, "TeldeMexBottomSheetFragment")
                }
            }
            item.actionView = icon
        }
    }

    /**
     * Asks the host to show the action bar and logo, then reloads the menu after 200 ms; the
     * coroutine is cancelled if the lifecycle is destroyed first.
     */
    override fun onStart() {
        super.onStart()
        actionListener?.onAction(FragmentFunctionType.SetUpActionBar, true)
        actionListener?.onAction(FragmentFunctionType.SetLogo, null)
        lifecycleScope.launch {
            delay(200)
            refreshCart()
        }
    }

    /**
     * Undoes the action bar setup made in onStart.
     */
    override fun onStop() {
        super.onStop()
        actionListener?.onAction(FragmentFunctionType.SetUpActionBar, false)
    }

    override fun setUpViews() {

        //========================Intercom Sdk===========================
        setting.services?.intercom?.let { settings ->
            context?.let { ctx ->
                (ctx as ViewComponentManager.FragmentContextWrapper).baseContext?.applicationContext?.let { appContext ->
                    try {
                        val androidId = settings.androidSdkId
                        // return@let leaves only this let block, so a missing id skips Intercom
                        // while the rest of setup continues.
                        if (androidId.isNullOrEmpty()) return@let
                        val appId = settings.appId
                        if (appId.isNullOrEmpty()) return@let

                        Intercom.initialize(appContext as Application, settings.androidSdkId, settings.appId)
                        Intercom.client().registerUnidentifiedUser()
                        Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
                        // Raises the Intercom launcher by 62 dp, converted to pixels with the
                        // Zendesk button's density.
                        Intercom.client().setBottomPadding(dpToPx(binding.btnZendesk, 62f))
                    } catch (e: IllegalStateException) {
                    }
                }
            }
        }
        //=============================Zendesk Sdk======================
        setting.services?.zendesk?.let { settings ->
            val clientId = settings.clientId
            // All three Zendesk values must be present before init; any missing one leaves the
            // Zendesk button hidden.
            if (clientId.isNullOrEmpty()) return@let
            val appId = settings.appId
            if (appId.isNullOrEmpty()) return@let
            val url = settings.zendeskUrl
            // The URL only has to contain "http" somewhere, so a host without a scheme is
            // rejected.
            if (url.isNullOrEmpty() || !url.contains("http")) return@let

            context?.let { ctx ->
                (ctx as ViewComponentManager.FragmentContextWrapper).baseContext?.applicationContext?.let { appContext ->
                    Zendesk.INSTANCE.init(appContext, url, appId, clientId)
                    Zendesk.INSTANCE.setIdentity(AnonymousIdentity())

                    Support.INSTANCE.init(Zendesk.INSTANCE)
                    with(binding.btnZendesk) {
                        // The button is revealed only after Zendesk is initialized; a 180 dp
                        // radius gives it fully rounded ends.
                        setGone(this, false)
                        background = UiFactory.createRoundedDrawable(radius = dpToPxFloat(this, 180f), fillColor = primaryColor())
                        setOnClickListener {
                            HelpCenterActivity.builder().show(context)
                        }
                    }
                }
            }
        }
        // On the first setup, cached categories fill the tabs; when the view is rebuilt, the
        // categories kept by the fragment are reused. The cart count is observed for each view.
        if (categories.isEmpty()) {
            categories.addAll(ProductDetailsStore().getApiCacheModel(requireContext(), StoreCategory::class.java, "categories_api"))
            if (categories.isNotEmpty()) {
                setUpTabs()
            }
        } else {
            setUpTabs()
        }
        // Observed again for each view because the observer is tied to viewLifecycleOwner.
        observeCartCount()

        branch = context?.run {
            // The branch is stored as JSON in default shared preferences under
            // "get_current_branch".
            ProductDetailsStore().fromJson(PreferenceManager.getDefaultSharedPreferences(this).getString("get_current_branch", "") ?: "", BranchRestaurant::class.java)
        }
        with(getViewModel()) {
            // Results are told apart by their type value: TABS may replace the categories,
            // PRODUCTS stores one page of products.
            onResult = {
                when (it?.type) {
                    MenuLoadType.TABS.value -> {
                        // The menu loads again on every start; the same tabs keep the pager and
                        // its page, and only a new list replaces them.
                        if (categories != it.tabs) {
                            categories.clear()
                            categories.addAll(it.tabs)
                            setUpTabs()
                        }
                    }
                    MenuLoadType.PRODUCTS.value -> {
                        // Keyed by category id, the first element of the pair; the adapter shares
                        // this map, so the entry is visible to its pages.
                        productsByCategory[it.products!!.first] = it.products.second
                        // Set to the negation of hasMore, e.g. a page with more to load sets it
                        // false.
                        isLoading = !it.products.second.hasMore()
                    }
                }
            }
            // This request comes on top of the one queued in onStart, so the menu is usually
            // loaded twice when the view is created.
            refreshCart()
        }
        lifecycleScope.launch {
            with(binding) {
                with(layoutBranch) {
                    // An 8 dp rounded accent background with alpha 50 out of 255.
                    background = UiFactory.createRoundedDrawable(radius = dpToPxFloat(this, 8f), fillColor = parseColor(accentColor()))
                    background.alpha = 50
                    setOnClickListener {
                        // A RESULT_OK from the picker recreates the activity, so the new branch is
                        // read again from preferences.
                        branchPickerLauncher.launch(Intent(requireContext(), BranchesActivity::class.java))
                    }
                    val selector = branch?.name
                    // A saved branch titles the header as pickup when isRestaurant is true,
                    // otherwise as delivery, followed by the branch name.
                    if (selector != null && branch != null){
                        if (branch!!.isRestaurant){
                            branchOption.setIcon("\ue95f")
                            branchOption.setTitle("${languageWords.pages.checkout["pickup_option"]} - $selector")
                        } else {
                            branchOption.setIcon("\uef32")
                            branchOption.setTitle("${languageWords.pages.checkout["delivery_option"]} - $selector")
                        }
                    } else {
                        // With no saved branch, branch selection opens in first-time mode and this
                        // activity, plus those below it in its task with the same affinity, is
                        // finished.
                        startActivity(Intent(requireContext(), BranchesActivity::class.java).putExtra("is_first_time", true))
                        ((this@MenuFragment.context as? MainRestaurantActivity))?.finishAffinity()
                        ((this@MenuFragment.context as? MainRestaurantActivity))?.finish()
                    }
                }
                layoutCart.btnProducts.setOnClickListener {
                    // Cart clicks are not handled here; they are posted as events on the shared
                    // view model.
                    sharedViewModel.postEvent(SharedViewModel.SharedActionType.OpenProducts.value)
                }
                sharedViewModel.selectedProduct.observe(viewLifecycleOwner, {
                    showProductDetails(it)
                })
                sharedViewModel.sharedAction.observe(viewLifecycleOwner,{
                    // Every emission of sharedAction closes the open details sheet, if any.
                    productDetailsSheet?.dismiss()
                })
                layoutCart.btnCart.setOnClickListener {
                    sharedViewModel.postEvent(SharedViewModel.SharedActionType.ClickOnCart.value)
                }
            }
        }
    }

    /**
     * Scoped to the activity so that fragments of the same activity share one instance; first
     * access needs an attached fragment.
     */
    private val sharedViewModel: SharedViewModel by lazy {
        ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    /**
     * Fragment fields, not view state: they outlive view rebuilds, so the tabs can be rebuilt
     * without a reload.
     */
    private val categories = arrayListOf<StoreCategory>()
    private val productsByCategory = hashMapOf<Int, ProductsCategory>()
    private lateinit var menuPagerAdapter: MenuPagerAdapter
    /**
     * Kept so the previous mediator can be detached before a new one is attached.
     */
    private var tabsMediator: TabLayoutMediator? = null

    /**
     * Passes the current cart id, or 0 when there is no cart, and this fragment as the last
     * argument.
     */
    private fun refreshCart() {
        (getViewModel() as MenuViewModel).loadMenu(4, CartManager.getInstance().getCart(requireContext())?.cartId ?: 0L, this)
    }

    /**
     * Mirrors each cart count into CartManager; a null count is stored as 0.
     */
    private fun observeCartCount() {
        context?.let { ctx ->
            CartRepository().getCartCount(1).observe(viewLifecycleOwner, { count ->
                CartManager.getInstance().setCartCount(ctx, count ?: 0)
            })
        }
    }

    /**
     * Builds a new adapter on each call over the shared category list and product map.
     */
    private fun setUpTabs() {
        binding.tabLayout.apply {
            setSelectedTabIndicatorColor(primaryColor())
            setTabTextColors(resolveColor(R.color.default_text_color, this), primaryColor())
        }

        menuPagerAdapter = MenuPagerAdapter(this, categories, productsByCategory)
        binding.viewPager.apply {
            adapter = menuPagerAdapter
            // Keeps two pages on each side of the current page alive; saving is disabled so a
            // rebuilt view does not restore pager state into the new adapter.
            offscreenPageLimit = 2
            isSaveEnabled = false
        }
        // Two mediators attached to the same tab layout would both drive its tabs.
        tabsMediator?.detach()
        tabsMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = categories[position].name
        }.also { it.attach() }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val branchPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.recreate()
        }
    }


}
