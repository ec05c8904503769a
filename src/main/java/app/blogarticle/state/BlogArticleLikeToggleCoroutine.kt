package app.blogarticle.state

import app.loading.NavigationEvent
import app.remote.DelayedEmitLambda
import app.remote.DelayedEmitter
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Coroutine that toggles the like state of the blog article.
 * - If not logged in: dispatches [NavigationEvent] to the activity.
 * - If currently liked: sends the unlike request.
 * - If not liked: sends the like request.
 *
 * A 409 conflict from either request is handled as success.
 */
class BlogArticleLikeToggleCoroutine(private val fragment: BlogArticleFragment) {

    suspend fun run() {
        // Anything other than an explicit true, including null, is treated as logged out and the
        // toggle stops after navigating.
        if (fragment.userPreferencesRepository.isLoggedIn().first() != true) {
            fragment.dispatchActionToActivity(NavigationEvent)
            return
        }
        // Reads the current liked ids once; a null set compares unequal to true, so it counts as
        // not liked.
        val isLiked = fragment.likedBlogsDataStore.likedBlogsIdFlow.map {
            fragment.articleId in it
        }.first() == true

        if (isLiked) {
            val viewModel =  fragment.createViewModel()
            // Stage 1 selects the unlike success state in BlogArticleResponseHandler.
            val lambda = DelayedEmitLambda(fragment.articleId, viewModel.storeRepository)
            viewModel.request(
                flow = flow(lambda),
                onSuccess = BlogArticleResponseHandler(viewModel, 1),
                onError = BlogArticleForbiddenErrorHandler(viewModel)
            )
        } else {
            val viewModel =  fragment.createViewModel()
            // Stage 3 falls into the handler's else branch, which sets the like success state.
            val emitter = DelayedEmitter(fragment.articleId, viewModel.storeRepository)
            viewModel.request(
                flow = flow { emitter(this) },
                onSuccess = BlogArticleResponseHandler(viewModel, 3),
                onError = BlogArticleConflictErrorHandler(viewModel)
            )
        }
    }
}
