package com.elmerio.features.store.notifications

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import notifications.NotificationsPageLoaded
import app.remote.CategoriesRepository
import app.remote.StoreRepository

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val productsRepository: CategoriesRepository
) : BaseViewModel() {

    fun loadNotifications() {
        // Each loaded page is forwarded to the fragment as an action
        collectFlow(storeRepository.getNotifications()) { pagingData ->
            sendAction(NotificationsPageLoaded(pagingData))
        }
    }

    /** A tapped notification is marked read at the store. */
    fun readNotification(id: Long) = request(storeRepository.readNotification(id.toString()), {}, onError = null)
}
