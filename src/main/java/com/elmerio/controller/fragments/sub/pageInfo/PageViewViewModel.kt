/*
 * Holds the page-info screen's state: the API repository, a store for click callbacks, and
 * single-delivery LiveEvent holders for the comments list and the page.
 */
package com.elmerio.controller.fragments.sub.pageInfo

import androidx.hilt.lifecycle.ViewModelInject
import com.elmerio.model.components.Comment
import com.elmerio.model.components.Page
import com.elmerio.utils.BaseViewModel
import com.hadilq.liveevent.LiveEvent
import events.EventStore
import repository.ApiRepository

class PageViewViewModel @ViewModelInject constructor(
    val repository: ApiRepository
) : BaseViewModel() {
    val events = EventStore()
    val comments = LiveEvent<ArrayList<Comment>>()
    val page = LiveEvent<Page>()
}
