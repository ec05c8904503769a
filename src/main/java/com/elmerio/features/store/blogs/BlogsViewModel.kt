/*
 * Loads the blog front page and pages of articles from StoreRepository and sends the results to
 * the screen as UI actions. The init coroutine collects getBlogs first and then starts paging with
 * loadBlogs. loadBlogsByCategory pages a single category's articles instead. Each result goes
 * through BlogsResponseHandler, which reaches the fragment through post.
 */
package com.elmerio.features.store.blogs

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.blogs.BlogsResponseHandler
import app.data.UiAction
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.remote.StoreRepository

@HiltViewModel
class BlogsViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    init {
        BaseModel.Pagination()
        viewModelScope.launch {
            // The front page is collected before loadBlogs runs.
            collectFlow(storeRepository.getBlogs(), onSuccess = BlogsResponseHandler(this@BlogsViewModel, 0))
            loadBlogs()
        }
    }

    fun loadBlogs() {
        collectPaging(storeRepository.getArticles(), BlogsResponseHandler(this, 2))
    }

    /**
     * Takes the id of a tab's category and uses a differently configured response handler, so its
     * results can come back as a separate action type.
     */
    fun loadBlogsByCategory(categoryId: Long) {
        collectPaging(storeRepository.getArticlesByCategory(categoryId), BlogsResponseHandler(this, 1))
    }

    /** BlogsResponseHandler hands the loaded blogs and pages to the screen through this. */
    fun post(action: UiAction) = sendAction(action)
}
