package app.ui.blogs

import android.view.View
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import kotlinx.coroutines.CoroutineScope

/** Watches the list's loading: once a load ends with no articles, the empty state shows instead of the list. */
class BlogsByTagCoroutine(private val fragment: BlogsByTagFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.blogsAdapter.addLoadStateListener { states ->
            fragment.handleRefreshState(states.refresh, states.append, fragment.blogsAdapter.itemCount) { empty ->
                fragment.binding?.emptyStateView?.visibility = if (empty) View.VISIBLE else View.GONE
                fragment.binding?.refreshLayout?.visibility = if (!empty) View.VISIBLE else View.GONE
            }
        }
    }
}
