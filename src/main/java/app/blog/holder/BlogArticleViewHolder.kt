package app.blog.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AvatarBinding

/** A row of a blog articles list ([app.blog.ui.BlogArticleAdapter]). */
class BlogArticleViewHolder(val binding: AvatarBinding) : RecyclerView.ViewHolder(binding.root)

// An article row's views, under the names the articles list gives them.
val AvatarBinding.ivArticleImage get() = avatarView
val AvatarBinding.tvArticleName get() = nameView
val AvatarBinding.tvArticleSummary get() = subtitleView
val AvatarBinding.tvArticleDate get() = badgeView
val AvatarBinding.tvArticleAuthor get() = ratingView
val AvatarBinding.tvLikesCount get() = priceView
val AvatarBinding.tvCommentsCount get() = oldPriceView
