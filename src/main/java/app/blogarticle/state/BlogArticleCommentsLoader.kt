/*
 * Sets the "view all" click handler on the reviews holder, then binds the given comment items to
 * it, taking layout direction from the current language and display options from the fragment's
 * settings.
 */
package app.blogarticle.state

import app.brand.adapters.ProductReviewsViewHolder
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import kotlinx.coroutines.flow.first
import java.util.ArrayList

/** Coroutine body that binds comments to the reviews view holder and attaches
 *  the "view all" click. */
class BlogArticleCommentsLoader(
    private val commentsAdapter: ProductReviewsViewHolder,
    private val items: ArrayList<Any>,
    private val fragment: BlogArticleFragment,
) {
    suspend fun load() {
        commentsAdapter.onViewAllClick = BlogArticleViewAllClick(fragment)
        // Takes only the first value of the language flow; a missing rtl flag is treated as
        // left-to-right.
        val isRTL = fragment.languageDataStore.getCurrentLangFlow().first().rtl ?: false
        commentsAdapter.bindReviews(
            items,
            null,
            isRTL, fragment.getLanguageWords(),
            true, fragment.likedCommentsDatastore,
            fragment.settingsManager.isReviewsColorIconsEnabled(),
            fragment.settingsManager.setReviewsImagesDirection()
        )
    }
}
