/*
 * Maps every failed request it receives to the OnNetworkError state, whatever the error's code or
 * content.
 */
package app.blogarticle.state

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.blogArticle.BlogArticleViewModel

/**
 * Error handler that raises the network-error state.
 */
class BlogArticleErrorHandler(
    private val viewModel: BlogArticleViewModel
) : suspend (ApplicationError) -> Unit {
    override suspend fun invoke(error: ApplicationError) {
        viewModel.setState(OnNetworkError)
    }
}
