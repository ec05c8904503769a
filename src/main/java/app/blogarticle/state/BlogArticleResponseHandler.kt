/*
 * Turns a successful response into view-model state; the stage index fixed at construction decides
 * how the untyped response is cast and which state is set.
 */
package app.blogarticle.state

import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import app.data.ErrorMessageEvent

/**
 * Success handler for [BlogArticleViewModel] requests, selected by [stageIndex]:
 *   0 — comments list loaded
 *   1 — article unliked
 *   2 — comment added, with the server message
 *   else — article liked
 */
class BlogArticleResponseHandler(
    private val viewModel: BlogArticleViewModel,
    private val stageIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (stageIndex) {
            0 -> {
                // A null data list becomes an empty one, so GetBlogsCommentsSuccess never receives
                // null.
                val list = response as ResponseListModel<Comment>
                viewModel.setState(GetBlogsCommentsSuccess(list.data ?: arrayListOf()))
            }
            // Stage 1 and the else branch ignore the response value entirely.
            1 -> viewModel.setState(BlogArticleUnlikeSuccess)
            2 -> {
                val model = response as ResponseModel<BaseModel>
                viewModel.setState(BlogCommentAddedSuccess)
                // The server's message is forwarded even when null, and only after the added state
                // is set.
                viewModel.sendEvent(ErrorMessageEvent(model.data?.message))
            }
            else -> viewModel.setState(BlogArticleLikeSuccess)
        }
    }
}
