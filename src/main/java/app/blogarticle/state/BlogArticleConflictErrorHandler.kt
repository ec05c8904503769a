package app.blogarticle.state

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.blogArticle.BlogArticleViewModel

/**
 * Error handler for the like request:
 *   - 409: fall back to BlogArticleLikeSuccess
 *   - else: ShowErrorMessageEvent(error) directly.
 */
class BlogArticleConflictErrorHandler(
    private val viewModel: BlogArticleViewModel
) : suspend (ApplicationError) -> Unit {
    override suspend fun invoke(error: ApplicationError) {
        // A 409 means the article is already liked, so it is reported as a successful like.
        if (error.errorCode == 409) {
            viewModel.setState(BlogArticleLikeSuccess)
        } else {
            viewModel.sendEvent(ShowErrorMessageEvent(error))
        }
    }
}
