package app.blogarticle.state

import android.view.View
import app.datastore.CommentLikeRequest
import app.flow.FlowUtils
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.views.widgets.ElmerioTextWithIconView

/**
 * Makes the likes view visible and sets its count title. It then picks the liked or unliked icon
 * from the first value of a CommentLikeRequest built from the stored ids and this article id.
 */
suspend fun updateLikeIconSuspend(likesView: ElmerioTextWithIconView, fragment: BlogArticleFragment) {
    likesView.visibility = View.VISIBLE
    with(fragment) {
        val num = article.likesCount?.toInt()
        // A null count leaves the title as it was. Zero or below clears it, so 0 shows nothing and
        // 3 shows "3".
        if (num != null) {
            if (num > 0) {
                likesView.setTitle(article.likesCount?.toString() ?: "")
            } else {
                likesView.setTitle("")
            }
        }
        val dataStore = likedBlogsDataStore
        val articleId = articleId
        // The first value is cast to Boolean; a value of any other type throws.
        val isLiked = FlowUtils.first(CommentLikeRequest(dataStore.readIds(), articleId, 0)) as Boolean
        if (isLiked) {
            likesView.setIcon("\uf206")
        } else {
            likesView.setIcon("\uf207")
        }

    }
}
