/*
 * Holds the comment paging state shared with AllCommentsFragment and its scroll listener.
 * fetchComments runs in viewModelScope, so it is cancelled when the view model is cleared. The
 * repository posts into commentsLiveData, a LiveEvent that delivers each value once.
 */
package com.elmerio.controller.fragments.sub.allComments

import androidx.lifecycle.viewModelScope
import api.ApiRepository
import com.elmerio.model.ResponseListModel
import com.elmerio.model.components.Comment
import com.elmerio.model.components.Pagination
import com.elmerio.utils.BaseViewModel
import comments.ReportClickListener
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch

class AllCommentsViewModel(
    private val repository: ApiRepository
) : BaseViewModel() {

    /**
     * Set by AllCommentsScrollListener before it requests a page, and read by its isLoading.
     */
    var loadingMore: Boolean = false
    val commentsLiveData = LiveEvent<ResponseListModel<Comment>>()
    var pagination: Pagination = Pagination()
    val reportClickListener = ReportClickListener()

    fun fetchComments(pageId: String, productId: Long, page: Int) {
        viewModelScope.launch {
            repository.fetchComment(pageId, productId, page, commentsLiveData)
        }
    }
}
