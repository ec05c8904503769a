package com.elmerio.features.store.blogArticle

import androidx.core.view.children
import app.adapters.MultiTypeAdapter
import app.blogarticle.state.BlogArticleFragmentAction
import app.brand.adapters.ProductReviewsViewHolder
import com.elmerio.models.Comment
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextWithIconView
import app.databinding2.StoreFragmentBinding
import app.util.StoreSettingsReader

// The article screen's names for the views of the store layout it inflates.
val StoreFragmentBinding.webViewDescription get() = webView
val StoreFragmentBinding.ivArticleImage get() = bannerView
val StoreFragmentBinding.tvAuthorName get() = cartView
val StoreFragmentBinding.tvArticleDate get() = wishlistView
val StoreFragmentBinding.tvSectionTitle get() = titleView
val StoreFragmentBinding.categoriesRecyclerView get() = categoriesRecycler
val StoreFragmentBinding.productsRecyclerView get() = productsRecycler
val StoreFragmentBinding.commentsContainer get() = rootLayout

/** Blog comments and likes show only while the store's feedback ("is_feedback_enabled") is on. */
val StoreSettingsReader.isCommentsAllowed: Boolean
    get() = currentSettings()?.isFeedbackEnabled == true

fun MultiTypeAdapter.submitList(list: List<Any>) {
    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
}

/**
 * Binds the article's comments to the reviews block (list only, no rating breakdown); "view all"
 * opens every comment of the article in the comments sheet.
 */
internal fun ProductReviewsViewHolder.loadComments(comments: ArrayList<Comment>, fragment: BlogArticleFragment) {
    onViewAllClick = { BlogArticleFragmentAction(4, fragment).invoke() }
    bindReviews(
        ArrayList<Any>(comments), null, fragment.settingsManager.isCommentsAllowed, fragment.languageWords,
        true, fragment.favoritesRepository, true, false
    )
}

/**
 * The icon as a drawable resource (the liked/unliked hearts): drawn in the icon's place, with the
 * icon glyph cleared.
 */
var ElmerioTextWithIconView.icon: Int
    get() = (iconCell.tag as? Int) ?: 0
    set(value) {
        iconCell.tag = value
        iconCell.text = ""
        iconCell.setCompoundDrawablesRelativeWithIntrinsicBounds(value, 0, 0, 0)
    }

private val ElmerioTextWithIconView.iconCell: ElmerioIcons
    get() = children.filterIsInstance<ElmerioIcons>().first()
