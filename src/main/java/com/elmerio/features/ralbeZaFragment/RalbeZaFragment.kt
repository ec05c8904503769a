/*
 * Hosts the app's bottom tab bar and the navigation graphs behind it. When data is ready, the
 * fragment either shows a maintenance layout and stops, or builds menu items from the dashboard
 * tab bar merged with the localized tabs. It then creates one NavHostFragment per supported tab in
 * its child fragment manager and keeps only the selected one attached. The selection, reselection
 * and back-stack listeners share several values: a graph-id-to-tag map, the root tag, mutable Ref
 * holders and a LiveData of the current NavController. Fragment results and deep links arrive
 * through listeners registered in onCreate and through the static handleDeepLink, which either
 * asks the view model to resolve an id or navigates at once.
 */
package com.elmerio.features.ralbeZaFragment

import app.data.UiAction
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.telribex.BackStackChangeListener
import bottomnav.HostStoreCallback
import bottomnav.TabSelectedListener
import app.telribex.handleAction
import com.google.android.material.navigation.NavigationBarView
import com.elmerio.models.DeepLinking
import com.elmerio.models.SettingsModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.TabBar
import com.elmerio.models.appArchitecture.enums.ScreenType
import app.dates.SentryLogAction
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.RalbeZaLayoutBinding
import app.databinding2.MainTabsBinding
import com.elmerio.R
import app.datastore.CartRepository
import app.datastore.SyncRepository
import app.datastore.UserPreferencesRepository
import app.ralbeza.CartRestoreLambda
import app.ralbeza.cartVisibilityUpdate
import app.ralbeza.RalbeZaResultListener
import app.ralbeza.RalbeZaStartupTask
import app.ralbeza.MaintenanceInflateListener
import app.ralbeza.NavigateFromDeepLinking
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import observers.ObserverWrapper
import app.views.listeners.CustomTypefaceSpan
import app.util.AppStyleConfig
import app.util.DimensionUnit
import app.util.StoreSettingsReader
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import utils.getIconFont

@AndroidEntryPoint
class RalbeZaFragment : Hilt_RalbeZaFragment<RalbeZaLayoutBinding, RalbeZaViewModel>() {

    /**
     * Tab bar and app bar settings read by onDataReady: tabs, colors, design and background.
     */
    @Inject
    lateinit var appData: AppData

    /**
     * Localized texts; its tab list is also the list that dashboard-only tabs are appended to in
     * onDataReady.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userDataStore: UserPreferencesRepository

    @Inject
    lateinit var cartDataStore: CartRepository

    /**
     * Source of the maintenance flag checked before any tab is built, and of the Intercom config
     * checked in onDestroy.
     */
    @Inject
    lateinit var settingsManager: StoreSettingsReader

    @Inject @JvmField
    var syncRepository: SyncRepository? = null

    var deepLinking: DeepLinking? = null

    /** The cart badge's follower of the stored cart (updateCartBadge); a new badge signal replaces it. */
    var cartBadgeJob: Job? = null

    /**
     * Kept so that a repeated onDataReady removes the earlier back-stack listener before adding a
     * new one, rather than stacking them.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /** The floating help button's sections (chat, WhatsApp, e-mail ...), built from the store settings. */
    val torteNex = arrayListOf<SettingsModel.FabSection>()

    /** The help sections, as the toolbar's search icon checks them. */
    val sections get() = torteNex

    private val viewModelDelegate: RalbeZaViewModel by viewModels()

    /**
     * Always returns the same fragment-scoped instance from viewModels(), so handleDeepLink and
     * refreshHomeTabs reach the view model that this fragment observes.
     */
    override fun createViewModel(): RalbeZaViewModel = viewModelDelegate

    /**
     * The base class handles the action first, then handleAction acts on it; handleDeepLink also
     * calls this directly to navigate.
     */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        handleAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each result key gets its own RalbeZaResultListener with a distinct index (0 to 4).
        // Passing this as lifecycle owner ties each registration to the fragment's lifecycle.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "login_actions",
            this,
            RalbeZaResultListener(this, 0)
        )

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "generate_new_cart",
            this,
            RalbeZaResultListener(this, 1)
        )

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "deep_linking",
            this,
            RalbeZaResultListener(this, 2)
        )

        // Unlike the other keys, "action" is registered on this fragment's own child manager, the
        // one that holds the tab hosts.
        childFragmentManager.setFragmentResultListener(
            "action",
            this,
            RalbeZaResultListener(this, 3)
        )

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "reset_home_tabs",
            this,
            RalbeZaResultListener(this, 4)
        )

    }
    override fun onDestroy() {
        super.onDestroy()
        // Intercom.client() is touched only when the settings carry an Intercom config.
        val config = settingsManager.getIntercomConfig()
        if (config != null) {
            Intercom.client().hideIntercom()
        }
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RalbeZaLayoutBinding {
        // Inflated with attachToRoot false, so the base class places the view; MainTabsBinding is
        // returned as the RalbeZaLayoutBinding type.
        return MainTabsBinding(inflater.inflate(R.layout.main_tabs, container, false))
    }

    override fun onDataReady() {

        // Missing settings count as not in maintenance.
        val inMaintenance = settingsManager.settings?.maintenance ?: false
        if (inMaintenance) {
            binding?.layoutHeader?.visibility = View.GONE
            binding?.stubSecond?.apply {
                setOnInflateListener(MaintenanceInflateListener())
                // A ViewStub can inflate only once, so isInflated guards repeated calls. The early
                // return skips tab building, app bar colors and the startup task.
                if (!isInflated) viewStub?.inflate()
            }
            return
        }

        binding?.bottomNavigation?.let { bottomNavigation ->
            val navGraphIds = mutableListOf<Int>()
            // When the localized list exists this is the same list object, so the additions below
            // persist in languageWords. When it is null, a local empty list takes the additions.
            val languageTabs = languageWords.mobileApp.tabs ?: arrayListOf()
            // The filter keeps dashboard tabs whose type has no localized entry, and the none
            // check stops duplicates within them. Example: localized [Home] and dashboard [Home,
            // Cart, Cart] give [Cart, Cart], of which only the first Cart is added.
            val dashboardTabs =
                appData.tabBar?.tabs?.filter { tab -> languageTabs.find { it.type == tab.type } == null }
            dashboardTabs?.let {
                val list = it.toMutableList()
                list.forEach { dashboardTab ->
                    if (languageTabs.none { it.type == dashboardTab.type })
                        languageTabs.add(dashboardTab)
                }
            }
            // Colors are ARGB Longs narrowed with toInt; the defaults are black for selected and
            // white for unselected.
            val selectedTabColor = appData.tabBar?.selectedTabColor ?: Color.BLACK.toLong()
            val unSelectedTabColor = appData.tabBar?.unselectedTabColor ?: Color.WHITE.toLong()

            val customTypeface =
                UiFactory.loadTypeface(requireContext(), AppStyleConfig.fontName)
            val customTypefaceSpan = CustomTypefaceSpan(customTypeface)

            // Applied only from API 35 upward; the dpToPx here is still the imported function,
            // because the local value of the same name is declared below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                binding?.customTabs?.setPadding(0, 0, 0, dpToPx(25f))

            binding?.customTabs?.setBackgroundColor(appData.tabBar?.bg?.toInt() ?: Color.WHITE)

            // Icon size is 16dp for the Default design and 20dp for any other design; from here
            // on, dpToPx names this value.
            val dpToPx =
                if (appData.tabBar?.elementDesign == TabBar.TabBarDesign.Default) applyDimensionUnit(
                    16f,
                    DimensionUnit.DP
                )
                else applyDimensionUnit(20f, DimensionUnit.DP)

            // Stays 0 when the first non-null tab has an unsupported type, since the assignment at
            // index 0 is then skipped.
            var firstTabId = 0
            appData.tabBar?.tabs?.filterNotNull()?.forEachIndexed { index, tab ->
                val languageTab =
                    languageWords.mobileApp.tabs?.firstOrNull { languageTab -> languageTab.type == tab.type }
                // Only the Default design shows labels, with the custom typeface spanned over the
                // whole text. Other designs add items with a null title, showing icons only.
                val customText = if (appData.tabBar?.elementDesign == TabBar.TabBarDesign.Default) {
                    bottomNavigation.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                    SpannableStringBuilder(languageTab?.text ?: tab.text).apply {
                        setSpan(customTypefaceSpan, 0, length, 0)
                    }
                } else {
                    null
                }
                // Each supported tab registers its navigation graph resource and gets its own menu item id
                val tabId = when (tab.type) {
                    ScreenType.Home -> {
                        navGraphIds.add(R.xml.home_navigation)
                        R.id.home_navigation
                    }

                    ScreenType.Products -> {
                        navGraphIds.add(R.xml.products_navigation)
                        R.id.products_navigation
                    }

                    ScreenType.Categories -> {
                        navGraphIds.add(R.xml.categories_navigation)
                        R.id.categories_navigation
                    }

                    ScreenType.Orders -> {
                        navGraphIds.add(R.xml.orders_navigation)
                        R.id.orders_navigation
                    }

                    ScreenType.MyOrders -> {
                        navGraphIds.add(R.xml.my_orders_navigation)
                        R.id.my_orders_navigation
                    }

                    ScreenType.Additional -> {
                        navGraphIds.add(R.xml.additional_navigation)
                        R.id.additional_navigation
                    }

                    ScreenType.Cart -> {
                        navGraphIds.add(R.xml.cart_navigation)
                        R.id.cart_navigation
                    }

                    else -> return@forEachIndexed
                }

                // Every item uses order 0, so items appear in insertion order; titleCondensed
                // falls back from the type name to the text to "".
                val menuItem =
                    bottomNavigation.menu.add(0, tabId, 0, customText)
                        .apply { titleCondensed = languageTab?.type?.name ?: languageTab?.text ?: "" }

                // Icon drawn from an icon-font code (0 when missing). The first tab starts in the
                // selected color, or white on the Background design; every other tab uses the
                // unselected color.
                menuItem.icon = getIconFont(
                    bottomNavigation.context,
                    /* iconCode = */ tab.icon?.toInt() ?: 0,
                    /* color = */
                    if (index == 0)
                        if (appData.tabBar?.elementDesign == TabBar.TabBarDesign.Background) Color.WHITE.toLong()
                        else selectedTabColor
                    else
                        unSelectedTabColor,
                    /* dpSize = */ dpToPx
                )

                if (index == 0)
                    firstTabId = tabId

                // A ColorStateList uses the first state set that matches, so checked items take
                // the selected color ahead of the enabled fallback. Both lists are identical and
                // reassigned on every iteration.
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_enabled)
                    ), intArrayOf(
                        selectedTabColor.toInt(), unSelectedTabColor.toInt()
                    )
                )

                val iconList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_enabled)
                    ), intArrayOf(
                        selectedTabColor.toInt(), unSelectedTabColor.toInt()
                    )
                )
                binding?.bottomNavigation?.itemTextColor = colorStateList
                binding?.bottomNavigation?.itemIconTintList = iconList
            }


            // The tag map is keyed by graph id, the LiveData holds the visible tab's
            // NavController, and the Ref holders let the listeners read and change values shared
            // with this code.
            val fragments = SparseArray<String>()
            val ralbeZaStack = MutableLiveData<NavController>()
            val rootStartId = Ref.IntRef()
            binding?.bottomNavigation?.let { bnav ->

                navGraphIds.toList().forEachIndexed { index, navID ->
                    val fragmentTag = "bottomNavigation#$index"
                    // A fragment found under "bottomNavigation#index" is reused, for example after
                    // recreation; otherwise a new host is created and committed with commitNow so
                    // that its navController graph can be read on the next line.
                    var fragment =
                        childFragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
                    if (fragment == null) {
                        fragment = NavHostFragment.create(navID)

                        childFragmentManager.beginTransaction()
                            .add(R.id.hostContainer, fragment, fragmentTag)
                            .commitNow()
                    }

                    // Compared directly with the menu's selected item id below, which relies on
                    // each graph's id matching the menu item id used for that tab.
                    val graphId = fragment.navController.graph.id

                    if (index == 0) rootStartId.element = graphId

                    fragments.put(graphId, fragmentTag)

                    // Only the host whose graph id equals the bar's current selection stays
                    // attached and becomes the current controller; all others are detached. The
                    // host becomes the primary navigation fragment only when it is the first
                    // graph.
                    if (bnav.selectedItemId == graphId) {
                        ralbeZaStack.value = fragment.navController
                        childFragmentManager.beginTransaction()
                            .attach(fragment)
                            .apply { if (index == 0) setPrimaryNavigationFragment(fragment) }
                            .commitNow()
                    } else {
                        childFragmentManager.beginTransaction()
                            .detach(fragment)
                            .commitNow()
                    }
                }

                // Tag of the selected host, or null when the selected id has no graph; the flag
                // records whether that host is the root one.
                val selectedItemTag = Ref.ObjectRef<String?>()
                selectedItemTag.element = fragments.get(bnav.selectedItemId)
                val rootTag = fragments.get(rootStartId.element)
                val isAlreadyInCustomTypeItemSelected = Ref.BooleanRef()
                isAlreadyInCustomTypeItemSelected.element = selectedItemTag.element == rootTag

                // The listener receives the same Ref holders and LiveData used above, so changes
                // it makes are seen by the back-stack listener.
                bnav.setOnItemSelectedListener(
                    TabSelectedListener(
                        this,
                        bnav,
                        dpToPx,
                        languageTabs,
                        selectedTabColor,
                        unSelectedTabColor,
                        fragments,
                        selectedItemTag,
                        rootTag,
                        isAlreadyInCustomTypeItemSelected,
                        ralbeZaStack
                    )
                )

                bnav.setOnItemReselectedListener(SentryLogAction(17, fragments, childFragmentManager))

                // Prevents a second BackStackChangeListener when onDataReady runs again.
                backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
                childFragmentManager.addOnBackStackChangedListener(
                    BackStackChangeListener(
                        isAlreadyInCustomTypeItemSelected,
                        this,
                        rootTag,
                        bnav,
                        rootStartId,
                        ralbeZaStack
                    ).also { backStackListener = it }
                )
            }

            // Each NavController posted as current is handed to HostStoreCallback, observed with
            // the fragment as lifecycle owner.
            ralbeZaStack.observe(this, ObserverWrapper(HostStoreCallback(this, 3)))

            // Selecting programmatically runs the item-selection path for the first supported tab;
            // when firstTabId is still 0, no menu item has that id.
            bottomNavigation.selectedItemId = firstTabId

            // The custom tab strip is sized by the number of menu items actually added, not by the
            // dashboard tab count.
            binding?.customTabs?.setTabsSize(bottomNavigation.menu.size())
        }
        binding?.run {
            appData.appBar?.apply {
                // Toolbar and content backgrounds default to opaque white, and the title uses the
                // icons color. If appBar is null, no colors change.
                toolbar.setBackgroundColor(bg?.toInt() ?: Color.WHITE)
                layoutContent.setBackgroundColor((bg ?: 0xFFFFFFFFL).toInt())
                titleText.setTextColor(iconsColor?.toInt() ?: Color.WHITE)
            }
        }

        // Launched in lifecycleScope, so the startup task is cancelled with the fragment's
        // lifecycle.
        lifecycleScope.launch(block = RalbeZaStartupTask(this))
    }

    fun refreshHomeTabs(resetTabs: Boolean = false) {
        // The cart restore and the visibility update are separate coroutines, and neither waits
        // for the other to finish.
        lifecycleScope.launch(block = CartRestoreLambda(this, null, resetTabs, null, false))
        // Each refresh (the start, a sign-in ...) fetches a signed-in customer's profile again and syncs it (userProfileSync).
        lifecycleScope.launch { cartVisibilityUpdate(createViewModel()) }
    }

    companion object {
        /**
         * Static so that callers holding only the fragment and a link can route it.
         */
        @JvmStatic
        fun handleDeepLink(ralbeZaFragment : RalbeZaFragment, deepLinking : DeepLinking) {
            // Links without a usable id type, or adjust links
            if (deepLinking.idType == DeepLinking.DeepLinkIdType.None || deepLinking.isAdjustLink) {
                // A non-adjust link with a decoded id, of any type but Checkout, Blogs or
                // BlogArticles, is resolved by the view model. Adjust links, empty ids and those
                // three types navigate directly. Example: type None with decodeId "abc" goes to
                // openDeepLink.
                if (!deepLinking.isAdjustLink && deepLinking.decodeId.isNotEmpty() &&
                    deepLinking.type != DeepLinking.DeepLinkType.Checkout &&
                    deepLinking.type != DeepLinking.DeepLinkType.Blogs &&
                    deepLinking.type != DeepLinking.DeepLinkType.BlogArticles
                ) {
                    ralbeZaFragment.createViewModel().openDeepLink(deepLinking)
                    return
                }
                ralbeZaFragment.onActionReceived(NavigateFromDeepLinking(deepLinking))
                return
            }

            // Process different ID types
            when (deepLinking.idType) {
                DeepLinking.DeepLinkIdType.BeginLetter -> {
                    // The first character is dropped; an empty decodeId is replaced by the numeric
                    // id as text. Without a '-', substringAfterLast returns the whole text, so
                    // "x12" becomes "12" and then id 12. Non-numeric text keeps the old id.
                    deepLinking.decodeId = if (deepLinking.decodeId.isNotEmpty()) {
                        deepLinking.decodeId.substring(startIndex = 1)
                    } else {
                        deepLinking.id.toString()
                    }
                    // The screens open by the id: the number the link carries ("p-45" leaves "-45").
                    deepLinking.id = deepLinking.decodeId.substringAfterLast('-').toLongOrNull() ?: deepLinking.id
                    ralbeZaFragment.onActionReceived(NavigateFromDeepLinking(deepLinking))
                }

                DeepLinking.DeepLinkIdType.ReadyId -> {
                    // An empty or non-numeric decodeId leaves the existing id unchanged.
                    deepLinking.id = deepLinking.decodeId.toLongOrNull() ?: deepLinking.id
                    ralbeZaFragment.onActionReceived(NavigateFromDeepLinking(deepLinking))
                }

                DeepLinking.DeepLinkIdType.HashedId -> {
                    // Same test as the None branch, but when it fails nothing is sent here: there
                    // is no fallback navigation.
                    if (!deepLinking.isAdjustLink && deepLinking.decodeId.isNotEmpty() &&
                        deepLinking.type != DeepLinking.DeepLinkType.Checkout &&
                        deepLinking.type != DeepLinking.DeepLinkType.Blogs &&
                        deepLinking.type != DeepLinking.DeepLinkType.BlogArticles
                    ) {
                        ralbeZaFragment.createViewModel().openDeepLink(deepLinking)
                    }
                }

                DeepLinking.DeepLinkIdType.None -> {
                    // No action needed for None type in this flow
                }
            }
        }
    }
}
