/*
 * Suspend block that registers a load-state listener on the blogs adapter, handled by
 * BlogsFragmentAction's id-1 branch.
 */
package app.blogs

import com.elmerio.features.store.blogs.BlogsFragment
import kotlinx.coroutines.CoroutineScope

class BlogsObserverSuspend(private val fragment: BlogsFragment) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
  fragment.blogsAdapter.addLoadStateListener(BlogsFragmentAction(fragment, 1))
}
}
