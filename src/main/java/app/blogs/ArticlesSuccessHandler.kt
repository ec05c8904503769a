/*
 * Suspend block that casts its stored UiAction to GetArticlesSuccess and hands the contained paged
 * articles to the fragment's blogs adapter.
 */
package app.blogs

import app.data.UiAction
import com.elmerio.features.store.blogs.BlogsFragment
import kotlinx.coroutines.CoroutineScope

class ArticlesSuccessHandler(private val fragment: BlogsFragment, private val action: UiAction) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
  fragment.blogsAdapter.submitData((action as GetArticlesSuccess).blogs)
}
}
