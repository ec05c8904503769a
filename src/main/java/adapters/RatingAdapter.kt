/*
 * updateItems stores the words and the ratings together, then redraws, so status words are looked
 * up at bind time from the most recent words. A tap reads the listener when it happens, so a
 * listener set after binding still works.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderRating

/**
 * The ratings screen's rows: each rating's number and its feedback status (in the store's words
 * when it has them); a tap reports the rating to the listener.
 */
class RatingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<OrderRating>()
    private var languageWords: LanguageWords? = null
    private var onItemClick: ((OrderRating) -> Unit)? = null

    fun updateItems(list: ArrayList<OrderRating>, words: LanguageWords) {
        languageWords = words
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (OrderRating) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rating = items[position]
        // The status's enum name, lowercased, is the key into the rating page's words.
        val status = rating.feedbackStatus?.name?.lowercase()
        // A missing or empty word falls back to the lowercased name. A rating with no status gets
        // no word at all.
        val statusWord = status?.let { languageWords?.pages?.rating?.get(it)?.ifEmpty { null } ?: it }
        (holder.itemView as TextView).text = listOfNotNull("#${rating.realId}", statusWord).joinToString(" ")
        holder.itemView.setOnClickListener { onItemClick?.invoke(rating) }
    }
}
