/*
 * Pages a tag's articles from StoreRepository and wraps each emitted value in a BlogsByTagAction
 * sent to BlogsByTagFragment, which only starts this load from onDataReady.
 */
package com.elmerio.features.store.blogsByTag

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.ui.blogs.BlogsByTagAction
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.StoreRepository

@HiltViewModel
class BlogsByTagViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    fun loadBlogsByTag(tagId: Long) {
        collectPaging(storeRepository.getArticlesByTag(tagId)) { sendAction(BlogsByTagAction(tag = it)) }
    }
}
