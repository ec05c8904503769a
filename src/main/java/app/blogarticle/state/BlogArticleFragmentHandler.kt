/*
 * Wraps four one-argument handlers of the blog article screen, selected by kind: opening a related
 * article, opening a tag's category list, posting a comment and toggling the like. The argument is
 * cast to the type its kind expects, so a mismatched argument throws ClassCastException.
 */
package app.blogarticle.state

import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import com.elmerio.R
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag

internal class BlogArticleFragmentHandler(
    private val kind: Int,
    private val fragment: BlogArticleFragment
) : Function1<Any, Any> {

    override fun invoke(arg: Any): Any = when (kind) {
        0 -> {
            val resource = arg as BlogArticle
            // A null name or id is sent as an empty string; navigation still happens.
            fragment.navigate(
                R.id.action_blogArticleFragment_to_blogsByIdFragment,
                bundleOf(
                    "arg_title" to (resource.name ?: ""),
                    "article_id" to (resource.id ?: "")
                )
            )
        }
        1 -> {
            val tag = arg as BlogTag
            // The category is logged before the id check, so a tag without an id is logged but
            // opens nothing.
            fragment.analyticsEvents.logDisplayCategory(tag.name.toString(), "تفاصيل الطلب")
            val tagId = tag.id ?: return Unit
            fragment.navigate(
                R.id.action_global_categoriesFragment,
                bundleOf(
                    "arg_title" to (tag.name ?: ""),
                    "tag_id" to tagId.toString()
                )
            )
        }
        2 -> {
            val resource = arg as String
            val viewModel = fragment.createViewModel()
            // Posts the text as a comment on the current article. BlogArticleResponseHandler with
            // kind 2 handles the reply.
            viewModel.launchRequest(
                viewModel.storeRepository.addArticleComment(
                    fragment.articleId,
                    resource
                ), BlogArticleResponseHandler(viewModel, 2)
            )
            Unit
        }
        else -> {
            val fragment = fragment
            // The toggle runs in the fragment's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                BlogArticleLikeToggleCoroutine(fragment).run()
            }
            Unit
        }
    }
}
