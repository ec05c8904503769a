package app.blogarticle.state

import com.elmerio.features.store.blogArticle.BlogArticleFragment

/**
 * Records the article id as liked in the data store. Then, only if the binding still exists, it
 * raises the shown like count and sets the liked icon.
 */
suspend fun updateLikeCountSuspend(fragment: BlogArticleFragment) {
    with(fragment) {
        likedBlogsDataStore.addLikedBlogId(articleId)
        binding?.ordersView?.let {elmerioTextWithIconView ->
            val num = article.likesCount
            // A count of 4 becomes 5. A null count stays null, and the title falls back to "1".
            if (num != null) {
                val likeCount = num + 1
                article.likesCount = likeCount
            }

            elmerioTextWithIconView.setTitle(article.likesCount?.toString() ?: "1")
            elmerioTextWithIconView.setIcon("\uf206")
        }
    }
}
