/*
 * Turns two repository requests for a page id into actions sent through the base's sendAction; the
 * two calls are independent.
 */
package com.elmerio.features.store.pageInfo

import app.remote.StoreRepository
import com.elmerio.bases.BaseViewModel
import pageactions.PageSelectedAction
import pageactions.RefreshRequestedAction

/** One store page (about, terms ...) and its first comments. */
class PageViewViewModel(
    val storeRepository: StoreRepository,
) : BaseViewModel() {

    fun fetchPage(pageId: String) {
        // A response without data sends no action at all.
        request(storeRepository.getStorePage(pageId), { response ->
            response?.data?.let { sendAction(PageSelectedAction(it)) }
        })
    }

    fun fetchPageStatus(pageId: String) {
        // Missing data still sends the action, with an empty list.
        request(storeRepository.fetchDefaultPage(pageId), { response ->
            sendAction(RefreshRequestedAction(response?.data ?: arrayListOf()))
        })
    }
}
