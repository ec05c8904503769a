/*
 * Holds the notifications adapter and the paging state, and loads one page per call.
 * loadNotifications requests the current page, then replaces pagination with the response's own
 * and adds the items, clearing old ones when the response is page 1. It posts the adapter's full
 * list as a one-shot event, and failures go to the error handler. The loading flag is raised
 * before the request and lowered after either outcome.
 */
package com.elmerio.controller.fragments.main.notifications

import androidx.lifecycle.viewModelScope
import com.elmerio.model.Notification
import com.elmerio.model.components.Pagination
import com.elmerio.model.components.ProductDetails
import com.elmerio.utils.BaseViewModel
import d.AppUtils
import ea.ApiRepository
import app.notifications3.NotificationsAdapter
import i8.ErrorHandler
import kotlinx.coroutines.launch
import com.hadilq.liveevent.LiveEvent

class NotificationsViewModel(private val repository: ApiRepository) : BaseViewModel() {

    var hasLoaded = false
    val notificationsLiveData = LiveEvent<ArrayList<Notification>>()
    val productDetailsLiveData = LiveEvent<ProductDetails>()
    var pagination = Pagination()
    val notificationsAdapter = NotificationsAdapter()

    fun loadNotifications() {
        viewModelScope.launch {
            loadingState.postValue(true)
            val notificationsAsync = repository.toDeferred(AppUtils.api().getNotifications(pagination.currentPage))

            val result = notificationsAsync.await()
            result.onSuccess { response ->
                pagination = response?.pagination ?: Pagination()
                notificationsAdapter.run {
                    addItems(list = response?.data ?: arrayListOf(), cleanCurrent = pagination.currentPage == 1)
                    notificationsLiveData.postValue(items)
                }
            }
            result.onFailure {
                ErrorHandler.handle(repository, it as Exception, toastMessage)
            }
            loadingState.postValue(false)
        }
    }
}
