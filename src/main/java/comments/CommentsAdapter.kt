package comments

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Comment

/** Paged rows of comments (name and text); asks for more once the last row is shown. */
class CommentsAdapter : PagingDataAdapter<Comment, CommentsAdapter.CommentHolder>(CommentDiff) {
    var onLoadMore: (() -> Unit)? = null
    /** Called when a guest tries to act on a comment and has to sign in first. */
    var onLoginRequired: (() -> Unit)? = null

    class CommentHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    object CommentDiff : DiffUtil.ItemCallback<Comment>() {
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = getItem(position)
        holder.textView.text = listOfNotNull(comment?.name, comment?.content).joinToString("\n")
        if (position == itemCount - 1) onLoadMore?.invoke()
    }
}
