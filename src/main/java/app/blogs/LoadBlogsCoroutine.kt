/*
 * Loads blogs by collecting a cache-backed flow keyed by CacheKey.Blogs into the view model,
 * through a kind-0 BlogsResponseHandler, and then calling loadBlogs.
 */
package app.blogs

import app.remote.ConditionalCacheFlow
import app.remote.LoadSuspendLambda
import app.storage.CacheKey
import com.elmerio.features.store.blogs.BlogsViewModel
import kotlinx.coroutines.flow.flow

internal class LoadBlogsCoroutine(private val viewModel: BlogsViewModel) {
    fun run() {
        val repository = viewModel.storeRepository
        val cacheFlow = ConditionalCacheFlow(
            repository.cache,
            true,
            CacheKey.Blogs,
            LoadSuspendLambda(null, repository),
            null
        )
        // The collector is registered before loadBlogs runs.
        viewModel.collect(flow(cacheFlow), BlogsResponseHandler(viewModel, 0))
        viewModel.loadBlogs()
    }
}
