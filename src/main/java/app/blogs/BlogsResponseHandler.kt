/*
 * Turns an untyped result into one of three success actions posted to BlogsViewModel, chosen by
 * the kind given at construction. Kind 0 expects a ResponseModel carrying blog data; kind 1 and
 * every other kind expect a PagingData of articles.
 */
package app.blogs

import androidx.paging.PagingData
import com.elmerio.models.BlogArticle
import com.elmerio.features.store.blogs.BlogsViewModel
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.ResponseModel

class BlogsResponseHandler(
    private val viewModel: BlogsViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A value of the wrong type for the kind throws ClassCastException here or at the
                // matching cast below.
                val response = p1 as ResponseModel<*>
                // When the response carries no data, nothing is posted.
                val data = response.data as CustomBlogsModel? ?: return
                viewModel.post(BlogsSuccess(data))
            }
            1 -> {
                val model = p1 as PagingData<BlogArticle>
                viewModel.post(ArticlesByCategorySuccess(model))
            }
            else -> {
                val model = p1 as PagingData<BlogArticle>
                viewModel.post(ArticlesSuccess(model))
            }
        }
    }
}
