/*
 * Suspend block that casts its UiAction to GetArticlesByCategorySuccess and submits the paged
 * articles to the blogs adapter; any other action type throws on the cast.
 */
package app.blogs

import app.data.UiAction
import com.elmerio.features.store.blogs.BlogsFragment
import kotlinx.coroutines.CoroutineScope

class CategoryArticlesHandler(private val fragment: BlogsFragment, private val action: UiAction) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
  fragment.blogsAdapter.submitData((action as
      GetArticlesByCategorySuccess).blogs)
}
}
