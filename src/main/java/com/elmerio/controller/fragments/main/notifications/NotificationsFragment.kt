/*
 * A screen listing the user's notifications, with paging, pull to refresh and an empty state that
 * depends on login. On resume, if a token exists and the adapter is empty, it fills the view
 * model's adapter from the cached notifications and then requests the network copy; otherwise it
 * only refreshes the empty state. onStart sets the title and the action bar, and observeViewModel
 * connects the view model's notification and product details events. onFirstViewCreated wires the
 * item, login, refresh and scroll listeners. The adapter lives in the view model, so its items
 * outlive the view.
 */
package com.elmerio.controller.fragments.main.notifications

import androidx.recyclerview.widget.LinearLayoutManager
import cd.Assertions
import cd.toIconString
import a7.setVisible
import com.elmerio.model.Notification
import com.elmerio.model.appArchitecture.enums.ScreenType
import com.elmerio.model.enums.FragmentFunctionType
import dagger.hilt.android.AndroidEntryPoint
import ef.SaveMenuClickListener
import gg.NotificationsItemListener
import gg.NotificationsObserver
import gg.ProfileUpdateObserver
import gg.ScrollListener
import h0.ApiCache
import ji.FragmentNotificationsBinding
import pi.ProductDetailsStore
import vb.RefreshListener
import ye.AppLogger

@AndroidEntryPoint
class NotificationsFragment: Hilt_NotificationsFragment<FragmentNotificationsBinding, NotificationsViewModel>() {

    override fun getViewModelClass()= NotificationsViewModel::class.java
    override fun onResume() {
        super.onResume()

        AppLogger.info("NotificationsFragment", "الاشعارات")

        // show the cached notifications first, then load them from the network
        if (context?.let { Assertions.getToken(it) } != null) {
            (viewModel as NotificationsViewModel).apply {
                // If the adapter already has items, they are not reloaded; only the empty state is
                // refreshed, with a null list.
                if (notificationsAdapter.items.isEmpty()) {
                    ProductDetailsStore.getInstance()
                    // The cached copy is shown at once, so the list is not blank while
                    // loadNotifications waits for the network.
                    val cachedNotifications = ApiCache(requireContext()).getCachedList(Notification::class.java, "notifications_api")
                    notificationsAdapter.items.clear()
                    notificationsAdapter.items.addAll(cachedNotifications)
                    notificationsAdapter.notifyDataSetChanged()
                    loadNotifications()
                } else
                    updateEmptyState(null)
            }
        }
        else updateEmptyState(null)
    }

    override fun onStart() {
        // The title comes from the first tab whose type is Notification; if there is no such tab,
        // no title is sent.
        appData.mobileApp.tabs?.find { it.type == ScreenType.Notification }?.let {
            actionListener?.send(FragmentFunctionType.SetTitle, it.text)
        }
        actionListener?.send(FragmentFunctionType.SetUpActionBar, false)
        super.onStart()
    }

    override fun createBinding() = FragmentNotificationsBinding.inflate(
        layoutInflater, null, false
    ).also {
        it.lifecycleOwner = this
        it.viewModel = viewModel as NotificationsViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as NotificationsViewModel).apply {

            notificationsLiveData.observe(this@NotificationsFragment, NotificationsObserver(0, this@NotificationsFragment))
            productDetailsLiveData.observe(this@NotificationsFragment, ProfileUpdateObserver(0, this@NotificationsFragment))
        }
    }

    override fun onFirstViewCreated() {

        (viewModel as NotificationsViewModel).apply {

            notificationsAdapter.listener = NotificationsItemListener(this@NotificationsFragment)
        }

        // attach the layout manager only the first time so the scroll state is kept
        binding.notificationsRecycler.apply {

            // The layout manager is set only inside this block, so it is null just on the first
            // run. This keeps the refresh and scroll listeners from being added again when
            // onFirstViewCreated repeats on the same recycler.
            if (binding.notificationsRecycler.layoutManager == null) {

                // call for login
                binding.btnLogin.setOnClickListener(SaveMenuClickListener(2, this@NotificationsFragment))

                binding.swipeRefresh.setOnRefreshListener(RefreshListener(this@NotificationsFragment))
                val manager = LinearLayoutManager(context)
                layoutManager = manager

                addOnScrollListener(ScrollListener(manager, this@NotificationsFragment))
            }
        }
    }

    // show & manage empty state based on user's login state
    fun updateEmptyState(notifications: ArrayList<Notification>?) {
        // There are three outcomes: no token; a token with an empty list; or a token with a
        // non-empty or null list. A null list falls to the last branch, which is what onResume
        // passes. For example, a token with an empty list shows the login button and the
        // authenticated empty message.
        when (context?.let { Assertions.getToken(it) } == null) {
            true -> {
                binding.notificationEmptyState.setVisible(false)
                binding.btnLogin.setVisible(false)
                binding.notificationEmptyState.setIcon(0xE9AD.toIconString())
                binding.notificationEmptyState.setTextTitle((appData.mobileApp.strings as HashMap<String, String>)["notification_unauthenticated_user"])
            }
            else -> when (notifications?.isEmpty() == true) {
                true -> {
                    binding.notificationEmptyState.setVisible(false)
                    binding.btnLogin.setVisible(true)
                    binding.notificationEmptyState.setIcon(0xE9B1.toIconString())
                    binding.notificationEmptyState.setTextTitle((appData.mobileApp.strings as HashMap<String, String>)["notification_empty_state_message_auth_user"])
                }
                else -> {
                    binding.notificationEmptyState.setVisible(true)
                    binding.btnLogin.setVisible(true)
                }
            }
        }
    }
}
