package app.blogarticle.state

import com.elmerio.features.store.blogArticle.BlogArticleFragment

/**
 * Local-only unlike path. Removes the article id from the liked-blogs store and
 * decrements the like counter shown on the like view.
 */
class BlogArticleUnlikeCoroutine(private val fragment: BlogArticleFragment) {

    /**
     * Runs the local side of an unlike; the persisted id is removed even when no view is bound.
     */
    suspend fun run() {
        // Drop the persisted like state for this article.
        fragment.likedBlogsDataStore.removeLikedBlogId(fragment.articleId)

        fragment.binding?.ordersView?.let { blogLikeView ->
            val current = fragment.article.likesCount
            if (current != null) {
                val newCount = current - 1
                fragment.article.likesCount = newCount
                // Shows a blank count instead of "0" once the last like is removed, e.g. 1 becomes
                // 0 and the title is "".
                blogLikeView.setTitle(if (current > 1) newCount.toString() else "")
            } else {
                // An unknown count leaves the title blank rather than guessing a number.
                blogLikeView.setTitle("")
            }
            blogLikeView.setIcon("\uf207")
        }
    }
}
