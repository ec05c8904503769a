package app.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.datastore.FavoritesRepository
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords

/**
 * The comments of a reviews block (product details, blog article): each comment shows as its
 * writer's name over its text. The listeners are handed over by the block's view holder.
 */
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentHolder>() {
    val items = ArrayList<Any>()
    var ratingListener: ((Any?) -> Any?)? = null
    var commentListener: ((Any?) -> Any?)? = null
    var reviewListener: ((Any?) -> Any?)? = null
    var languageWords: LanguageWords? = null
    var favoritesDataStore: FavoritesRepository? = null

    /* The names the tabbed description gives the listeners and the binding. */
    var onCommentAction: ((Any?) -> Unit)? = null
        set(value) { field = value; commentListener = value }
    var onCommentReply: ((Any?) -> Unit)? = null
        set(value) { field = value; reviewListener = value }
    var onCommentReport: ((Any?) -> Unit)? = null
        set(value) { field = value; ratingListener = value }

    fun setComments(list: ArrayList<Comment>, wordsModel: LanguageWords, loadLazy: Boolean, favoritesDataStore: FavoritesRepository?, showViewAll: Boolean) =
        bindComments(ArrayList<Any>(list), wordsModel, loadLazy, favoritesDataStore, showViewAll)

    class CommentHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** Replaces the rows with [list]; [loadLazy] and [showViewAll] are the block's own switches. */
    fun bindComments(
        list: ArrayList<Any>,
        wordsModel: LanguageWords,
        loadLazy: Boolean,
        favoritesDataStore: FavoritesRepository?,
        showViewAll: Boolean
    ) {
        languageWords = wordsModel
        this.favoritesDataStore = favoritesDataStore
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = items[position] as? Comment
        holder.textView.text = listOfNotNull(comment?.name, comment?.content).joinToString("\n")
        holder.textView.setOnClickListener { commentListener?.invoke(comment) }
    }
}
