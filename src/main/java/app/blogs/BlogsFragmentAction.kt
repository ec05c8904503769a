/*
 * Callback for a blogs fragment whose id picks the behaviour: id 0 opens an article page, id 1
 * reacts to the adapter's load states, and any other id toggles the empty view.
 */
package app.blogs

import androidx.paging.CombinedLoadStates
import android.view.View
import com.elmerio.R
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.models.BlogArticle
import androidx.core.os.bundleOf

internal class BlogsFragmentAction(val fragment: BlogsFragment, private val id: Int) : (Any?) -> Unit {
  public override fun invoke(value: Any?) {
    when(id) {
      0 -> {
        val article: BlogArticle = value as BlogArticle
        // A null name or id becomes an empty string, so the bundle always holds both keys.
        val title: String = article.name ?: ""
        val articleId: String = article.id ?: ""
        fragment.navigateWithDefaults(R.id.articles_page, bundleOf(Pair("arg_title",
            title), Pair("article_id", articleId)))
      }

      1 -> {
        val loadStates: CombinedLoadStates = value as CombinedLoadStates
        // The id-2 instance passed here uses the else branch, which expects a Boolean value.
        fragment.handleRefreshState(loadStates.refresh, loadStates.append, fragment.blogsAdapter.getItemCount(),
            BlogsFragmentAction(fragment, 2))
      }

      else -> {
        val isEmpty: Boolean = value as Boolean
        // The two views always get opposite visibility: true shows emptyState and hides
        // refreshLayout.
        fragment.binding?.emptyState?.setVisibility(if (isEmpty)
            View.VISIBLE else View.GONE)
        fragment.binding?.refreshLayout?.setVisibility(if (!isEmpty)
            View.VISIBLE else View.GONE)
      }
    }
  }
}
