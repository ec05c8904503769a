/*
 * Lets the paging adapter diff articles. A matching id marks the same row, and full equality
 * decides whether that row must be rebound.
 */
package app.blog.ui

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.BlogArticle

object BlogArticleDiffCallback : DiffUtil.ItemCallback<BlogArticle>() {
    override fun areItemsTheSame(oldItem: BlogArticle, newItem: BlogArticle): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BlogArticle, newItem: BlogArticle): Boolean =
        oldItem == newItem
}
