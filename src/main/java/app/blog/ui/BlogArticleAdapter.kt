/*
 * Shows paged blog articles as list rows. The paging adapter compares articles with
 * BlogArticleDiffCallback and creates one holder per row from an inflated AvatarBinding. On each
 * bind it copies the article's text, counts and image into that holder and wires a row click to
 * onItemClick. Bound rows are reused for other articles, so every bind resets each view it may
 * have changed.
 */
package app.blog.ui

import androidx.paging.PagingDataAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.blog.holder.BlogArticleViewHolder
import app.blog.holder.ivArticleImage
import app.blog.holder.tvArticleName
import app.blog.holder.tvArticleSummary
import app.blog.holder.tvArticleDate
import app.blog.holder.tvArticleAuthor
import app.blog.holder.tvLikesCount
import app.blog.holder.tvCommentsCount
import app.databinding2.AvatarBinding
import app.ui.blogs.BlogsByTagListenerAdapter
import app.util.loadImage
import app.util.setOnClick
import com.elmerio.models.BlogArticle

class BlogArticleAdapter :
    PagingDataAdapter<BlogArticle, BlogArticleViewHolder>(BlogArticleDiffCallback) {

    /** Click callback. */
    var onItemClick: ((BlogArticle) -> Unit)? = null

    lateinit var navigator: BlogsByTagListenerAdapter

    /**
     * The inflated row is not attached to parent (false), because RecyclerView adds the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogArticleViewHolder {
        val binding = AvatarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return BlogArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlogArticleViewHolder, position: Int) {
        val article = getItem(position)!!
        val cellBinding = holder.binding
        cellBinding.tvArticleName.text = article.name
        cellBinding.tvArticleSummary.text = article.summary
        cellBinding.tvArticleDate.text = article.createdAt
        cellBinding.tvArticleAuthor.title = article.author
        // Rows are recycled, so a null count hides the view rather than keeping the previous article's.
        cellBinding.tvLikesCount.visibility = View.GONE
        // A count shows only when it is positive. For example, 12 shows as "12", while 0 stays
        // hidden like a null count.
        article.likesCount?.let {
            val likes = it.toInt()
            cellBinding.tvLikesCount.visibility = if (likes > 0) View.VISIBLE else View.GONE
            cellBinding.tvLikesCount.title = likes.toString()
        }
        cellBinding.tvCommentsCount.visibility = View.GONE
        article.commentsCount?.let {
            val comments = it.toInt()
            cellBinding.tvCommentsCount.visibility = if (comments > 0) View.VISIBLE else View.GONE
            cellBinding.tvCommentsCount.title = comments.toString()
        }
        // With a null or empty image the placeholder replaces whatever image a recycled holder last loaded.
        if (!article.image.isNullOrEmpty()) {
            cellBinding.ivArticleImage.loadImage(article.image)
        } else {
            cellBinding.ivArticleImage.loadImage()
        }
        // The lambda reads onItemClick at click time, so a listener assigned after binding still
        // receives this row's article.
        cellBinding.root.setOnClick { onItemClick?.invoke(article) }
    }
}
