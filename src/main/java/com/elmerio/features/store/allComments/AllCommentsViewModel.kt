package com.elmerio.features.store.allComments

import com.elmerio.bases.BaseViewModel
import comments.PageCommentsLoadedEvent
import comments.CommentsLoadedEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.CategoriesRepository
import app.remote.StoreRepository

@HiltViewModel
class AllCommentsViewModel @Inject constructor(
    val storeRepository: StoreRepository,
    val prodRepository: CategoriesRepository
) : BaseViewModel() {

    /**
     * The url value is the product id, and sortItemSelected is passed through to the repository
     * unchanged.
     */
    fun loadProductComments(url: Long, sortItemSelected: String) {
        collectFlow(prodRepository.getComments("products", sortItemSelected, url)) {
            sendAction(CommentsLoadedEvent(it))
        }
    }

    // Blog comments are always requested with the "latest" sort
    fun loadBlogComments(blogId: Long) {
        collectFlow(prodRepository.getComments("blogs", "latest", blogId)) {
            sendAction(CommentsLoadedEvent(it))
        }
    }

    /**
     * Page comments are reported as PageCommentsLoadedEvent rather than
     * CommentsLoadedEvent, and receivers use that type to tell page lists from product or blog
     * lists.
     */
    fun loadCommentsPage(pageId: String) {
        collectFlow(storeRepository.getPageComments(pageId)) {
            sendAction(PageCommentsLoadedEvent(it))
        }
    }
}
