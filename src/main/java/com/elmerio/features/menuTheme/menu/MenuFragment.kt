/*
 * Runs the menu screen: a tab layout over a pager with one page per category tab, plus a cart bar.
 * onDataReady starts the configured third-party services, builds the floating button's sections
 * and asks the view model for the categories and the cart. The answers come back as UiActions in
 * onActionReceived. Tab results build the pager adapter and tab mediator. Cart results copy the
 * items into the activity-scoped SharedViewModel and show the cart bar only while it holds items.
 * itemsCache lives as long as the fragment and is handed to every tabs adapter built here;
 * loadMenu repeats both requests.
 */
package com.elmerio.features.menuTheme.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding2.AbstractTabBinding
import com.elmerio.models.SettingsModel
import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.smartlook.sdk.smartlook.SmartlookBase
import dagger.hilt.android.AndroidEntryPoint
import app.datastore.CurrencyPrefsWriter
import app.datastore.StringFlowProvider
import app.datastore.UserPreferencesRepository
import events.MenuTags
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.launch
import menuactions.FragmentCallbackLambda
import menu.FunctionObserver
import menuactions.MenuItemsLoadedAction
import menu.MenuResponseHandler
import menu.CartSummaryLauncher
import menu.BranchTitleUpdate
import menuactions.MenuTabsLoadedAction
import menuactions.ServiceCallback
import menuadapters.MenuTabsAdapter
import app.analytics2.AnalyticsTracker
import app.analytics2.ThirdPartyServices
import uievents.BottomBarEvent
import app.data.ScreenName
import app.data.SetUpActionBarEvent
import app.data.UiAction
import app.util.DimensionUnit
import app.util.StoreSettingsReader
import app.util.applyDimensionUnit
import app.util.bindFabButton
import app.util.buildTorteNex as buildFabSections
import helpers.createRoundedDrawable
import app.util.darkenColor
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.setOnClick

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment<AbstractTabBinding, MenuViewModel>() {

    companion object {
        /**
         * Private holder behind needRefreshData; observeViewModel observes it with the fragment
         * itself as lifecycle owner.
         */
        private val factory = MenuTags(1)

        /** Raised when the menu must load again; the menu's host lowers it once it has reset. */
        val needRefreshData get() = factory

        /** Raised when a product options answer changed the menu theme's cart. */
        val cartUpdated = androidx.lifecycle.MutableLiveData<Boolean>()
    }

    @Inject lateinit var languageWords: LanguageWords

    @Inject lateinit var settingsManager: StoreSettingsReader


    @Inject lateinit var tabsConfig: UserPreferencesRepository

    @Inject lateinit var pagerConfig: StringFlowProvider

    @Inject lateinit var currencyDataStore: CurrencyPrefsWriter

    @Inject lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Read-only aliases of injected fields for callers outside the class; they must not be read
     * before injection.
     */
    val analyticsEvents get() = analyticsTracker

    val language get() = languageWords

    /** The kept branch of the menu theme, which the branch bar names (`menu/BranchTitleUpdate`). */
    val branchDataStore get() = pagerConfig

    /**
     * The one fragment-scoped instance, also returned by createViewModel, so the base class and
     * this fragment share it.
     */
    private val menuViewModel: MenuViewModel by viewModels()

    /**
     * Scoped to the host activity, so it outlives this fragment's views; requireActivity throws if
     * this is first read while the fragment is detached.
     */
    internal val sharedViewModel: SharedViewModel by lazy {
        ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    /**
     * Reset to false on each new binding in createBinding.
     */
    var tabsLoaded = false

    /**
     * Kept on the fragment instance, not the view, so a new view's tabs adapter gets the same map
     * back.
     */
    val itemsCache: HashMap<Any, Any> = HashMap()

    /**
     * Held so the previous mediator can be detached before a new one attaches to the same tab
     * layout and pager.
     */
    private var tabsMediator: TabLayoutMediator? = null



    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractTabBinding {
        val binding = AbstractTabBinding.inflate(inflater, container, false)
        binding.languageWords = languageWords
        // The words are bound now, so a later frame's binding does not put "edit" back over the branch bar's action.
        binding.executePendingBindings()
        // A new view's cart bar starts hidden (state a), so the next cart summary moves it in again.
        tabsLoaded = false
        return binding
    }

    override fun createViewModel(): MenuViewModel = menuViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // FunctionObserver wraps callback 4, which fires for needRefreshData changes while the
        // fragment is at least started.
        factory.observe(this, FunctionObserver(FragmentCallbackLambda(this, 4), 0))

    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        if(action is MenuTabsLoadedAction){
            val tabs = action.tabs
            // compareBy on a Boolean puts false before true, and the sort is stable, so only the
            // "brands" tab moves to the end. For example, [brands, drinks, food] becomes [drinks,
            // food, brands]. The list is sorted in place, so the adapter and the equality check
            // below see this order.
            tabs.sortWith(compareBy { it.id == "brands" })
            // The same tabs again (the menu loaded again after a product was added) keep their pages and what a row's tap asked for.
            if ((binding?.viewPager?.adapter as? MenuTabsAdapter)?.tabs == tabs) return

            // With no view the tabs are dropped; the next answer builds the pager afresh, because
            // no adapter is set then.
            val bind = binding
            if (bind != null) {
                val primaryColor = getPrimaryColor()
                bind.tabLayout.apply {

                    setSelectedTabIndicatorColor(primaryColor)
                    // Selected tab text uses the primary colour; unselected text uses a colour
                    // read from the theme by resource id.
                    setTabTextColors(
                        getThemeColor(2131099754),
                        getPrimaryColor()
                    )
                }

                // The adapter gets the sorted tabs and the shared itemsCache.
                val tabsAdapter = MenuTabsAdapter(
                    this,
                    tabs,
                    itemsCache
                )

                bind.viewPager.adapter = tabsAdapter
                // Keeps up to two pages on each side of the current one alive, so nearby tabs keep
                // their state while swiping.
                bind.viewPager.offscreenPageLimit = 2
                // The pager neither saves nor restores its own state with the view hierarchy; each
                // new adapter starts from the first page.
                bind.viewPager.isSaveEnabled = false

                // Without detaching, the old mediator would keep listening to the same tab layout
                // and pager.
                tabsMediator?.detach()
                // Tab titles come from the same sorted list, so tab i names page i.
                tabsMediator = TabLayoutMediator(
                    bind.tabLayout,
                    bind.viewPager,
                    { tab, position -> tab.text = tabs[position].name }
                ).also { it.attach() }
            }
        }else if(action is MenuItemsLoadedAction){

            // Clearing and refilling keeps the same list object, so anything holding cartItems
            // sees the new cart.
            sharedViewModel.cartItems.clear()
            sharedViewModel.cartItems.addAll(action.cart.itemList)
            // The cart bar's count and total, and the rows' counts.
            CartSummaryLauncher(action)

            // Runs later on the fragment's lifecycle scope; binding may be null by then, and then
            // nothing changes.
            lifecycleScope.launch{
                binding?.pagerAdapter?.root?.isVisible = sharedViewModel.cartItems.isNotEmpty()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Hides the Intercom messenger only when an Intercom config exists.
        settingsManager.getIntercomConfig()?.run { Intercom.client().hideIntercom() }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: the action bar is set up for MENU while started and reset to NONE
        // when stopped.
        dispatchActionToParent(BottomBarEvent, false)
        dispatchActionToParent(SetUpActionBarEvent(ScreenName.MENU), false)
        // The branch bar names the kept branch's receiving method, or asks for one.
        lifecycleScope.launch { binding?.let { BranchTitleUpdate(it) } }
    }

    override fun onStop() {
        super.onStop()

        dispatchActionToParent(SetUpActionBarEvent(ScreenName.NONE), false)

    }

    override fun onDataReady() {
        // Shared with each service callback and then read by buildFabSections and bindFabButton.
        val fabs = ArrayList<SettingsModel.FabSection>()

        settingsManager.getIntercomConfig()?.let { intercomConfig ->
            ThirdPartyServices.initIntercom(intercomConfig, activity?.application, ServiceCallback(0, fabs))
        }

        settingsManager.settings?.externalServices?.zendesk?.services?.zendesk?.let { zendeskConfig ->
            ThirdPartyServices.initZendesk(zendeskConfig, activity?.application, ServiceCallback(1, fabs))
        }

        // Recording starts only with a non-null, non-empty API key.
        settingsManager.settings?.externalServices?.smartlook?.services?.smartlook?.let { smartLookConfig ->
            if (smartLookConfig.apiKey.isNullOrEmpty().not())
                smartLookConfig.apiKey?.let { SmartlookBase.setupAndStartRecording(it) }
        }

        // The floating button's sections are built and bound only when the view has the icon view.
        binding?.iconView?.let {
            buildFabSections(fabs, settingsManager)
            bindFabButton(fabs, it)
        }

        // Categories answers go to handler 1. The third argument saves an empty categories list to
        // the categories store; loadMenu passes no such argument.
        menuViewModel.request(
            menuViewModel.storeRepository.getProductCategories(),
            MenuResponseHandler(menuViewModel, 1),
            { menuViewModel.categoriesDataStore.saveCategories(arrayListOf()) }
        )

        // Cart answers go to handler 0, which leads to the MenuItemsLoadedAction branch above.
        menuViewModel.request(menuViewModel.cartRepository.getCart(), MenuResponseHandler(menuViewModel, 0))


        binding?.run {


            // Shows the cart bar from the cart already held, before the new cart answer arrives.
            lifecycleScope.launch {
                pagerAdapter.root.isVisible = sharedViewModel.cartItems.isNotEmpty()
            }

            // Radius is 8 dp converted to pixels; the fill is the primary colour darkened by a
            // factor of 0.7.
            val gd =
                createRoundedDrawable(
                    radius = 8f.applyDimensionUnit(
                        DimensionUnit.DP
                    ), color = getPrimaryColor().darkenColor(0.7f)
                )
            secondTextView.background = gd
            // Alpha 50 of 255 makes the fill about 20% opaque; this changes the drawable just set.
            secondTextView.background.alpha = 50
            // Click callbacks 0, 1 and 2 go to this button, the cart bar's layout and its text.
            secondTextView.setOnClick(FragmentCallbackLambda(this@MenuFragment, 0))
            pagerAdapter.run {


                secondaryLayout.setOnClick(FragmentCallbackLambda(this@MenuFragment, 1))
                textView3.setOnClick(FragmentCallbackLambda(this@MenuFragment, 2))

            }

        }

        // Callback 3 runs on menuData changes, with the fragment, not its view, as lifecycle
        // owner.
        sharedViewModel.menuData.observe(this, FunctionObserver(FragmentCallbackLambda(this, 3), 0))
    }

    /** Asks the store again for the menu's categories (the tabs) and the cart. */
    fun loadMenu() {
        // The same two requests as onDataReady, without the empty-categories save.
        menuViewModel.request(menuViewModel.storeRepository.getProductCategories(), MenuResponseHandler(menuViewModel, 1))
        menuViewModel.request(menuViewModel.cartRepository.getCart(), MenuResponseHandler(menuViewModel, 0))
    }


}
