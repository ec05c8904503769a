/*
 * Turns a failed unlike request into view-model output: a 409 counts as a completed unlike, and
 * any other error becomes a message event.
 */
package app.blogarticle.state

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.blogArticle.BlogArticleViewModel

/**
 * Error handler for the unlike request:
 *   - 409: fall back to BlogArticleUnlikeSuccess
 *   - else: ShowErrorMessageEvent(error) directly.
 */
class BlogArticleForbiddenErrorHandler(
    private val viewModel: BlogArticleViewModel
) : suspend (ApplicationError) -> Unit {
    override suspend fun invoke(error: ApplicationError) {
        if (error.errorCode == 409) {
            viewModel.setState(BlogArticleUnlikeSuccess)
        } else {
            // This branch sets no state, so the screen state stays as it was; only the event is
            // sent.
            viewModel.sendEvent(ShowErrorMessageEvent(error))
        }
    }
}
