package app.blogs

import app.data.UiAction
import com.elmerio.features.store.blogs.BlogsFragment

private suspend fun articlesSuccessHandler(fragment: BlogsFragment, action: UiAction) {
  // Throws ClassCastException if given any action other than GetArticlesSuccess.
  fragment.blogsAdapter.b((action as GetArticlesSuccess).blogs)
}
