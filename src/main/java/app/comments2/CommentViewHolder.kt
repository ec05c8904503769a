/*
 * Renders one comment row in a RecyclerView: its rating, purchase badge, reply text, attached
 * images, and the report and helpful actions. The holder creates a single image adapter and
 * decoration in init, and bind then refreshes the views for each comment. Clicks are not handled
 * here; they are forwarded through the nullable callback fields, which the owning adapter assigns.
 * When a repository is supplied, bind reads the stored like state synchronously to build the
 * helpful label.
 */
package app.comments2

import adapters.ActionHandler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords
import app.databinding2.CommentBinding
import app.datastore.CommentLikeRequest
import app.datastore.FavoritesRepository
import decorations.SpacingDecoration
import fonts.IconFontType
import io.intercom.android.sdk.imageloader.a_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.util.DimensionUnit
import app.util.LayoutSize
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.isRtlLanguage
import app.util.setOnClick
import app.util.toSizeSpecWithDefaults

class CommentViewHolder(
    val binding: CommentBinding,
    val commentApi: FavoritesRepository?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One image adapter lives for the life of the holder and is refilled on each bind instead of
     * being recreated.
     */
    val imageAdapter = ActionHandler(3)

    var onItemClick: ((Comment) -> Unit)? = null
    var onCommentClick: ((Comment) -> Unit)? = null
    /**
     * The report button passes only the comment id through this callback, and only when the id is
     * not null.
     */
    var onCommentIdClick: ((Long) -> Unit)? = null

    init {
        // RecyclerView throws if stable ids are switched on after the adapter has observers, so
        // this call comes before the adapter is attached.
        imageAdapter.setHasStableIds(true)
        val params = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP, 0, 0, 12)
        binding.root.layoutParams = params
        val rv = binding.rvAttachedImages
        rv.adapter = imageAdapter
        // The count check ensures only one spacing decoration is ever attached to the image list.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(SpacingDecoration(start = 11.0F.dpToPx()))
        }
    }

    /**
     * Each call rewrites the views from the given comment, because recycled holders still show the
     * previous row's data.
     */
    fun bind(comment: Comment, hideActions: Boolean, words: LanguageWords, showLikeItem: Boolean) {
        binding.comment = comment
        binding.words = words
        val contentLayout = binding.contentLayout
        val cardColor = contentLayout.getThemeColor(2131099886)
        val drawable = UiFactory.createRoundedDrawable(0, 0, applyDimensionUnit(8.0F, DimensionUnit.DP), cardColor)
        contentLayout.background = drawable

        binding.btnReport.setOnClick {
            comment.id?.let { onCommentIdClick?.invoke(it) }
        }

        // A null rating is drawn as zero stars.
        binding.ratingStar.rating = (comment.rating ?: 0).toFloat()
        binding.ratingStar.gravity =
            if (isRtlLanguage()) SimpleRatingBar.Gravity.Right else SimpleRatingBar.Gravity.Left
        binding.ratingStar.visibility = if (comment.showRatingContainer()) 8 else 0
        binding.tvBuy.visibility = if (comment.showRatingContainer()) 8 else 0
        binding.tvBuy.setTitle(words.blocks.comments.get("has_order") as String?)
        binding.tvBuy.setIconFontType(IconFontType.REMIX_ICONS)
        binding.replayIcon.visibility = if (comment.showReplyContainer()) 0 else 8
        binding.replayContainer.visibility = if (comment.showReplyContainer()) 0 else 8
        binding.rvAttachedImages.visibility = if (comment.showImagesContainer()) 0 else 8

        if (comment.showReplyContainer()) {
            binding.dateView.text = comment.replies.getOrNull(0)?.content
        }

        if (comment.showImagesContainer()) {
            imageAdapter.setImages(comment.images)
            imageAdapter.onImageClick = a_2(this, 23)
        }

        // Hiding actions removes both report and helpful controls and skips the like lookup
        // altogether.
        if (hideActions) {
            binding.btnReport.visibility = View.GONE
            binding.tvLikeComment.visibility = View.GONE
            return
        }

        if (!showLikeItem) {
            binding.tvLikeComment.visibility = View.GONE
            return
        }

        // Blocks until the stored like state of this comment is known
        val isLiked = runBlocking(EmptyCoroutineContext) {
            commentApi?.let {
                CommentLikeRequest(it.getFavoritesFlow(), comment.id ?: 0L, 1).first()
            } ?: false
        }
        var label = words.pages.rating.get("helpful") as String?
        binding.tvLikeComment.visibility = View.VISIBLE

        // The label adds the stored local like to the server count. For example, 5 likes while
        // liked gives "(6) " and while not liked gives "(5) ". A count of 0 or null shows "(1)"
        // only when liked, and otherwise shows no number.
        if (comment.likesCount == null) {
            if (isLiked) label += " (1)"
        } else {
            val count = comment.likesCount
            if (count == null || count != 0) {
                val displayCount = if (isLiked) count!! + 1 else count!!
                label = "$label ($displayCount) "
            } else if (isLiked) {
                label += " (1)"
            }
        }
        
        binding.tvLikeComment.setTitle(label)
        binding.tvLikeComment.setTitleColor(getPrimaryColor())
        binding.tvLikeComment.setIconColor(getPrimaryColor())
        // The liked and unliked states use two different icon-font glyphs.
        binding.tvLikeComment.setIcon(if (isLiked) "\uf206" else "\uf207")
        // Tapping forwards the whole comment. This holder does not change the like state itself.
        binding.tvLikeComment.setOnClick {
            onCommentClick?.invoke(comment)
        }
    }

}
