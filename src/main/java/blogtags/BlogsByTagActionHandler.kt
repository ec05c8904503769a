package blogtags

import app.ui.blogs.BlogsByTagAction
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import kotlinx.coroutines.CoroutineScope

/** Hands a loaded page of the tag's articles to the screen's list. */
class BlogsByTagActionHandler(private val fragment: BlogsByTagFragment, private val action: BlogsByTagAction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.blogsAdapter.submitData(action.tag)
    }
}
