/*
 * Wraps five blog article screen actions as zero-argument callbacks, selected by kind. Kind 0
 * resolves the article id from the kind 3 argument text. Kinds 1 and 2 navigate or reload. Any
 * other kind opens the comments sheet.
 */
package app.blogarticle.state

import androidx.core.os.bundleOf
import commentsheet.AllCommentsSortType
import app.loading.NavigationEvent
import app.util.parseArticleId
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.blogArticle.BlogArticleFragment

internal class BlogArticleFragmentAction(
    private val kind: Int,
    private val fragment: BlogArticleFragment
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        // Kind 0 runs kind 3 to read the argument. Numeric text such as "42" becomes 42L; any
        // other text goes to parseArticleId.
        0 -> BlogArticleFragmentAction(3, fragment).invoke().toString().toLongOrNull()
            ?: parseArticleId(BlogArticleFragmentAction(3, fragment).invoke().toString())
        1 -> fragment.dispatchActionToActivity(NavigationEvent)
        2 -> fragment.createViewModel().loadArticle(fragment.articleId)
        // If there is no arguments bundle, the null result's toString gives "null", not an empty
        // string.
        3 -> fragment.arguments?.getString("article_id", "").toString()
        else -> {
            AllCommentsSheetFragment().apply {
                arguments = bundleOf(
                    "type" to AllCommentsSortType.Blog,
                    "id" to fragment.articleId,
                    "product_details" to null
                )
            }.show(fragment.childFragmentManager, "AllCommentsSheetFragment")
        }
    }
}
