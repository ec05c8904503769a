package app.factory

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment

/**
 * The pull-to-refresh of the blog lists: [id] 3 is the blogs screen ([owner] a BlogsFragment, [binding] its views), 6 the
 * articles of a tag (a BlogsByTagFragment);
 * a pull reloads its articles from the first page.
 */
class SwitchLambda(private val id: Int, private val binding: Any?, private val owner: Any?) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (id) {
            3 -> (owner as BlogsFragment).blogsAdapter.refresh()
            6 -> (owner as BlogsByTagFragment).blogsAdapter.refresh()
        }
    }
}
