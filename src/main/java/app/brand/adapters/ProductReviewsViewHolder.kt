/*
 * Shows a product's reviews section: a title, a "view all" label, an optional rating breakdown and
 * a comments list driven by CommentsAdapter. Init tints and spaces the views once, then bind or
 * bindReviews runs per product, reading labels from the LanguageWords block maps and passing the
 * holder's three listeners to the adapter. The on... properties write through to those listeners,
 * so they must be set before binding.
 */
package app.brand.adapters

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CommentsAdapter
import app.databinding2.AbstractRatingBinding
import app.datastore.FavoritesRepository
import decorations.SpacingDecoration
import androidx.core.widget.TextViewCompat
import app.util.AppStyleConfig
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.setOnClick
import com.elmerio.models.LanguageWords
import com.elmerio.models.RatingSummary
import com.elmerio.models.appArchitecture.ComponentsStyle
import java.util.ArrayList
import java.util.HashMap

internal class ProductReviewsViewHolder(
    internal val binding: AbstractRatingBinding
) : RecyclerView.ViewHolder(binding.root) {

    val commentsAdapter = CommentsAdapter()
    var ratingListener: ((Any?) -> Any?)? = null
    var onViewAllClick: (() -> Unit)? = null
    var commentListener: ((Any?) -> Any?)? = null
    var reviewListener: ((Any?) -> Any?)? = null

    /* The names the product screen's section list gives these: "view all", and a comment's action, reply and report. */
    var onCommentsClick: (() -> Unit)?
        get() = onViewAllClick
        set(value) { onViewAllClick = value }
    /**
     * Each setter also fills a listener the adapter reads: action goes to commentListener, reply
     * to reviewListener and report to ratingListener. Writing those three directly leaves these
     * properties unchanged.
     */
    var onCommentAction: ((Any?) -> Unit)? = null
        set(value) { field = value; commentListener = value }
    var onCommentReply: ((Any?) -> Unit)? = null
        set(value) { field = value; reviewListener = value }
    var onCommentReport: ((Any?) -> Unit)? = null
        set(value) { field = value; ratingListener = value }

    /** [bindReviews] with the product's comments. */
    fun bind(
        comments: ArrayList<com.elmerio.models.Comment>?, ratingSummary: RatingSummary?, allowComments: Boolean, wordsModel: LanguageWords,
        loadLazy: Boolean, favoritesDataStore: FavoritesRepository?, showViewAll: Boolean, showRatingBreakdown: Boolean
    ) = bindReviews(comments?.let { ArrayList<Any>(it) }, ratingSummary, allowComments, wordsModel, loadLazy, favoritesDataStore, showViewAll, showRatingBreakdown)

    init {
        val tintList = ColorStateList.valueOf(getPrimaryColor())
        TextViewCompat.setCompoundDrawableTintList(binding.countTextView, tintList)
        val spacing = 12f.dpToPx()
        val halfSpacing = 4f.dpToPx()
        binding.apply {
            rvComment.apply {
                // Existing decorations are removed first so only one SpacingDecoration remains,
                // with 12 dp at start and top and 4 dp at end and bottom.
                while (itemDecorationCount > 0) removeItemDecorationAt(0)
                addItemDecoration(
                    SpacingDecoration(
                        start = spacing,
                        top = spacing,
                        end = halfSpacing,
                        bottom = halfSpacing
                    )
                )
            }
            rvComment.adapter = commentsAdapter
        }
    }

    /**
     * Binds reviews and rating summary to the view
     */
    fun bindReviews(
        reviewList: ArrayList<Any>?,
        ratingSummary: RatingSummary?,
        allowComments: Boolean,
        wordsModel: LanguageWords,
        loadLazy: Boolean,
        favoritesDataStore: FavoritesRepository?,
        showViewAll: Boolean,
        showRatingBreakdown: Boolean
    ) {
        // Title
        val blocks = wordsModel.blocks
        // The cast throws if the comments block is not a HashMap; a missing "title" key leaves the
        // title empty.
        val commentsMap = blocks.comments as HashMap<*, *>
        binding.averageTextView.text = commentsMap["title"] as CharSequence?

        // "View all" button label
        val isNewDesign = AppStyleConfig.productDetails.type == ComponentsStyle.ProductDetailsType.NewDesign
        // The new design joins the footer's "more_from" word and the comments title with a space,
        // so "More from" and "Reviews" give "More from Reviews"; other designs use the home
        // block's "display_all".
        binding.countTextView.text = if (isNewDesign) {
            val footerMap = blocks.footer as HashMap<*, *>
            "${footerMap["more_from"]} ${commentsMap["title"]}"
        } else {
            val homeMap = blocks.home as HashMap<*, *>
            homeMap["display_all"] as CharSequence?
        }

        // Rating breakdown
        val breakdownView = binding.layoutRatingBreakdown
        // The block below checks again and also needs a non-empty list, so that later check sets
        // the final visibility.
        if (showRatingBreakdown && ratingSummary != null) {
            breakdownView.isVisible = true
            breakdownView.bindRatingSummary(ratingSummary, false, wordsModel)
        } else {
            breakdownView.isVisible = false
        }

        // "View all" button — hide if fewer than 3 reviews
        val countTextView = binding.countTextView
        val reviews = reviewList ?: arrayListOf()
        // A null list counts as empty, so the label shows only with 3 or more reviews: 2 hide it
        // and 3 show it.
        countTextView.setVisibility(if (reviews.size < 3) View.GONE else View.VISIBLE)
        // The lambda reads onViewAllClick when tapped, so a handler assigned after binding still
        // works.
        countTextView.setOnClick { onViewAllClick?.invoke() }

        // Rating breakdown — skip if the list is empty or the flag is off
        val noReviews: Boolean = reviewList?.isEmpty() ?: false
        val ratingBreakdown = binding.layoutRatingBreakdown
        if (showRatingBreakdown && ratingSummary != null && !noReviews) {
            ratingBreakdown.isVisible = true
            ratingBreakdown.bindRatingSummary(ratingSummary, false, wordsModel)
        } else {
            ratingBreakdown.isVisible = false
        }

        // Bind comments list
        commentsAdapter.ratingListener = ratingListener
        commentsAdapter.commentListener = commentListener
        commentsAdapter.reviewListener = reviewListener
        binding.rvComment.isVisible = !noReviews
        val safeReviews = reviewList ?: arrayListOf()
        commentsAdapter.bindComments(safeReviews, wordsModel, loadLazy, favoritesDataStore, showViewAll)
    }
}
