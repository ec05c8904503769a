package app.blogs

import app.data.UiAction
import com.elmerio.features.store.blogs.BlogsFragment

private suspend fun categoryArticlesHandler(fragment: BlogsFragment, action: UiAction) {
  // The cast fails for any action other than GetArticlesByCategorySuccess.
  fragment.blogsAdapter.b((action as
      GetArticlesByCategorySuccess).blogs)
}
