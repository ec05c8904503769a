package com.elmerio.features.store.blogs

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.blogs.BlogsResponseHandler
import app.blogs.LoadBlogsCoroutine
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.remote.DeferredTaskSupplier
import repository.SourceSupplier
import app.remote.StoreRepository

@HiltViewModel
class BlogsViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    init {
        BaseModel.Pagination()
        // Loading starts when the view model is created, so a recreated fragment reuses the
        // existing load instead of fetching again.
        viewModelScope.launch(block = LoadBlogsCoroutine(this@BlogsViewModel))
    }

    fun loadBlogs() {
        collectPaging(
            Pager(
                config = PagingConfig(15),
                pagingSourceFactory = SourceSupplier(storeRepository, 1)
            ).flow, BlogsResponseHandler(this, 2))
    }

    /**
     * Called with a category id so the pager only loads that category's articles.
     */
    fun loadBlogsByCategory(categoryId: Long) {
        collectPaging(
            Pager(
                config = PagingConfig(15),
                pagingSourceFactory = DeferredTaskSupplier(storeRepository, 0, categoryId)
            ).flow, BlogsResponseHandler(this, 1))
    }
}
