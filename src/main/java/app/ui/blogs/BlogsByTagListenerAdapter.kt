package app.ui.blogs

import androidx.core.os.bundleOf
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.BlogArticle

/**
 * Opens a tapped article of a blog list on [fragment]'s level (the article page, titled with its
 * name); [id] tells the list's two hooks apart (0 the row click, 1 the adapter's navigator).
 */
class BlogsByTagListenerAdapter(val fragment: BaseFragment<*, *>, private val id: Int) : (BlogArticle) -> Unit {
    override fun invoke(article: BlogArticle) {
        fragment.navigateWithDefaults(R.id.articles_page, bundleOf("arg_title" to (article.name ?: ""), "article_id" to (article.id ?: "")))
    }
}
