package com.elmerio.controller.fragments.sub.allComments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.EndlessScrollListener

/**
 * The scroll listener of [AllCommentsFragment] that loads the next page of comments.
 *
 * @param layoutManager the comments list layout manager, expected to be a [LinearLayoutManager]
 */
class AllCommentsScrollListener(
    private val fragment: AllCommentsFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager, 20) {

    /**
     * @return true if this is the last page
     */
    override fun isLastPage(): Boolean {
        // A null next link in the last pagination marks the end of the list.
        return (fragment.getViewModel() as AllCommentsViewModel).pagination.next == null
    }

    /**
     * @return true while a page is being loaded
     */
    override fun isLoading(): Boolean {
        return (fragment.getViewModel() as AllCommentsViewModel).loadingMore
    }

    /**
     * Requests the next page.
     */
    override fun loadMore() {
        val viewModel = fragment.getViewModel() as AllCommentsViewModel
        // The flag is set before the request so that further scroll events skip loading while this
        // page is in flight.
        viewModel.loadingMore = true
        viewModel.pagination.apply {
            // The page is incremented in place, and the fetch then reads this new value.
            this.currentPage++
        }
        fragment.loadComments()
    }
}
