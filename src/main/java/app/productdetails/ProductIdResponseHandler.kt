/*
 * Reacts to a result by kind. Kinds 0 and 1 expect a JsonArray and a ProductDetailsViewModel, and
 * send a comment-updated or comment-liked action with productId. Any other kind expects a
 * ResponseModel and a BlogArticleViewModel.
 */
package app.productdetails

import app.blogarticle.state.GetArticleByIdSuccess
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel

class ProductIdResponseHandler(
    val viewModel: BaseViewModel,
    val productId: Long,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast only checks the result's type; the array's contents are never read.
                result as com.google.gson.JsonArray
                (viewModel as ProductDetailsViewModel).sendAction(CommentUpdated(productId))
                return Unit
            }
            1 -> {
                result as com.google.gson.JsonArray
                (viewModel as ProductDetailsViewModel).sendAction(LikeCommentSuccess(productId))
                return Unit
            }
            else -> {
                val result2 = result as ResponseModel<*>
                val blogArticleViewModel = viewModel as BlogArticleViewModel
                (result2.data as ArticleModel?)?.let {
                    blogArticleViewModel.sendAction(GetArticleByIdSuccess(it))
                }
                // Here productId serves as the article id. Comments load even when the article
                // data is null.
                blogArticleViewModel.loadComments(productId)
                return Unit
            }
        }
    }
}
