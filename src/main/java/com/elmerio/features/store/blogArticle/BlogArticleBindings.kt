package com.elmerio.features.store.blogArticle

import app.adapters.MultiTypeAdapter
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

/** Blog comments show only when the store has the "blog_comments" feature. */
val StoreSettingsReader.isCommentsAllowed: Boolean
    get() = "blog_comments" in storeFeatures

fun MultiTypeAdapter.submitList(list: List<Any>) {
    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
}
