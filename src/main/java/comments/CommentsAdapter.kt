package comments

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Comment

/** Rows of comments (name and text); asks for more once the last row is shown. */
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentHolder>() {
    val comments = arrayListOf<Comment>()
    var onLoadMore: (() -> Unit)? = null

    class CommentHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentHolder(TextView(parent.context))

    override fun getItemCount() = comments.size

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = comments[position]
        holder.textView.text = listOfNotNull(comment.name, comment.content).joinToString("\n")
        if (position == comments.size - 1) onLoadMore?.invoke()
    }
}
