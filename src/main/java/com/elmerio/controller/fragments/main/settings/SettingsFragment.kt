/*
 * Runs the settings screen as a list driven by the view model's adapter, and wires that adapter's
 * callbacks to navigation, login, logout, language and currency changes. onFirstViewCreated fills
 * the adapter from stored schema, cached about items, disclaimers and currencies, then starts a
 * fetch whose result comes back through aboutItems and is cached. A change of language or currency
 * clears the cached home page data and restarts through the splash screen. While started, the
 * fragment listens on the default EventBus, where a sticky token notification updates login state
 * and refetches the profile.
 */
package com.elmerio.controller.fragments.main.settings

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.elmerio.batonia.R
import com.elmerio.controller.fragments.sub.pageInfo.PageInfoFragment
import com.elmerio.model.SettingAbout
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.appArchitecture.TabBar
import com.elmerio.model.appArchitecture.enums.ScreenType
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.eventBus.NotificationToken
import core.AppLogger
import databinding.FragmentSettingsBinding
import decoration.SpacingItemDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import profile.ProfileRepository
import routing.navigateTo
import routing.openProfile
import routing.openRating
import session.isGuest
import session.userToken
import storage.CacheManager
import storage.CurrencyStore
import storage.DisclaimersStore
import storage.StoreDataManager
import ui.ViewUtils

class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Must be assigned before onStart, which reads its tab bar when the config has no tabs;
     * otherwise that read throws.
     */
    lateinit var appData: AppData

    override fun getViewModelClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("SettingsFragment", "الحساب")
    }

    override fun onStart() {
        // Because the subscriber is sticky, registering delivers the latest NotificationToken at
        // once on the main thread, so onTokenRefresh can run before the title is set.
        EventBus.getDefault().register(this)
        actionListener?.onAction(FragmentFunctionType.SetUpActionBar, false)
        var tabs: List<TabBar.Tab>? = getAppConfig().mobileApp.tabs
        // Fall back to the app data tab bar when the mobile app defines no tabs
        if (getAppConfig().mobileApp.tabs.isNullOrEmpty()) {
            tabs = appData.tabBar?.tabs
        }
        // Uses the text of the first Settings tab; with no tabs or no match, null is passed as the
        // title.
        actionListener?.onAction(FragmentFunctionType.SetTitle, tabs?.find { tab ->
            tab.type == ScreenType.Settings }?.text)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the register in onStart, so token events are handled only while the fragment
        // is started.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onTokenRefresh(notificationToken: NotificationToken) {
        // A user counts as logged in only with a non-null token and a non-guest session.
        viewModel.adapter.isUserLogged = notificationToken.token != null && !isGuest()
        fetchProfile()
        viewModel.adapter.notifyDataSetChanged()
    }

    override fun createBinding(): ViewBinding {
        return FragmentSettingsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@SettingsFragment
            viewModel = this@SettingsFragment.viewModel
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        context?.let { fContext ->
            viewModel.aboutItems.observe(this) {
                // Each fetched about list is cached, so the next onFirstViewCreated can fill the
                // adapter before the network answers.
                CacheManager().saveSettingsAboutListCache(fContext, it)
            }

            // A new language words value restarts the app: cached home page data is cleared so it
            // is fetched again, then splash opens and this activity finishes.
            viewModel.languageWords.observe(this) {
                CacheManager().clearCache(fContext, "home_page_api")
                actionListener?.onAction(FragmentFunctionType.OpenSplashActivity, null)
                actionListener?.onAction(FragmentFunctionType.Finish, null)
            }
        }

        viewModel.adapter.onLogin = {
            actionListener?.onAction(FragmentFunctionType.OpenAuthActivity, null)
        }

        // Pages items open an in-app page by id, with an empty name when none is set; other items
        // open their URL externally, and a missing id or URL does nothing.
        viewModel.adapter.onContactItemClick = { selectedItem, type ->
            if (type == SettingAbout.ContactType.Pages)
                selectedItem.id?.let {
                    navigateTo(PageInfoFragment.newInstance(selectedItem.name ?: "", it))
                }
            else
                selectedItem.url?.let { actionListener?.onAction(FragmentFunctionType.OpenExternalURL, it) }
        }

        viewModel.adapter.onLogout = {
            actionListener?.onAction(FragmentFunctionType.Logout, null)
        }

        // Keys not listed below are ignored; each screen gets its title from the common titles
        // map, null when the key is missing.
        viewModel.adapter.onSettingClickEvent = {
            when (it) {
                "orders" -> {
                    findNavController().navigate(
                        R.id.action_global_ordersListFragment,
                        Bundle().apply { putString("the_title", getAppConfig().common.titles["orders"]) },
                        null
                    )
                }
                "rating" -> openRating()
                "profile" -> openProfile()
                "wish_list" -> {
                    findNavController().navigate(
                        R.id.action_global_favoritesListFragment,
                        Bundle().apply { putString("the_title", getAppConfig().common.titles["wishlist"]) },
                        null
                    )
                }
                "loyalty" -> findNavController().navigate(
                    R.id.action_global_loyaltyProgramFragment,
                    Bundle().apply { putString("the_title", getAppConfig().common.titles["loyalty_program"]) },
                    null
                )
                "notifications" -> findNavController().navigate(
                    R.id.action_global_notificationsFragment,
                    Bundle().apply { putString("the_title", getAppConfig().common.titles["notifications"]) },
                    null
                )
            }
        }

        // Posting the fetched words triggers the restart observer on languageWords above.
        viewModel.adapter.onSupportedSelect = {
            viewModel.viewModelScope.launch {
                viewModel.selectedSupported = it
                viewModel.languageWords.postValue(viewModel.repository.getLanguageWords(it))
            }
        }
        // A null currency or code does nothing; the code is saved before the restart so the splash
        // screen picks it up.
        viewModel.adapter.onCurrencySelect = {
            it?.code?.let { code ->
                context?.let { fContext ->
                    CacheManager().clearCache(fContext, "home_page_api")
                    CurrencyStore().saveCurrency(fContext, code)
                    actionListener?.onAction(FragmentFunctionType.OpenSplashActivity, null)
                    actionListener?.onAction(FragmentFunctionType.Finish, null)
                }
            }
        }
    }

    override fun onFirstViewCreated() {
        // Starting value from the session alone; onTokenRefresh later also takes the token into
        // account.
        viewModel.adapter.isUserLogged = !isGuest()
        context?.let { fContext ->
            StoreDataManager.getInstance().getSchema(fContext).supported?.let {
                viewModel.adapter.updateSupported(it)
            }
            viewModel.adapter.addAboutNav(
                CacheManager().getSettingsAboutListCache(fContext)
            )
            viewModel.adapter.addDisclaimers(DisclaimersStore().getDisclaimers(fContext))
            viewModel.adapter.addCurrencies(StoreDataManager.getInstance().getCurrencies(fContext))
            // The aboutItems observer only caches this result, so the list shown now stays the
            // cached one added by addAboutNav.
            viewModel.viewModelScope.launch {
                viewModel.aboutItems.postValue(viewModel.repository.getSettingsAbout())
            }
        }

        (binding as FragmentSettingsBinding).swipeRefreshLayout.setOnRefreshListener {
            fetchProfile()
        }
        (binding as FragmentSettingsBinding).RV.apply {
            // Converts 10dp to pixels for the first entry of the spacing array; the other entries
            // are zero.
            val spaceInPixel: Int = ViewUtils.dpToPx(this, 10f)
            addItemDecoration(SpacingItemDecoration(intArrayOf(spaceInPixel, 0, 0, 0)))
        }
    }


    /**
     * With no user token the refresh spinner stops at once; otherwise each profile value updates
     * the adapter and stops the spinner, observed only for the view's lifetime.
     */
    fun fetchProfile() {
        if (!requireContext().userToken().isNullOrEmpty())
            ProfileRepository().getProfile(1).observe(viewLifecycleOwner) {
                viewModel.adapter.updateProfileData(it)
                (binding as FragmentSettingsBinding).swipeRefreshLayout.isRefreshing = false
            }
        else
            (binding as FragmentSettingsBinding).swipeRefreshLayout.isRefreshing = false
    }
}
