package com.elmerio.features.store.blogArticle

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.elmerio.R

/** Navigation from an article to a related article, with the same arguments the blogs list passes. */
object BlogArticleFragmentDirections {
    fun storeActionBlogArticle(articleId: Any): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.articles_page
        override val arguments = bundleOf("arg_title" to "", "article_id" to articleId.toString())
    }
}
