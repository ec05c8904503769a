package app.pager

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.UiFactory
import app.util.dpToPx
import app.util.getPrimaryColor

/**
 * The dots of a PagerIndicator: one item per page in [items]; the selected page's dot is wider and
 * drawn in the primary colour, the others are grey.
 */
class PagerDotsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<Int> = ArrayList()
    private var selectedPage = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selected = items[position] == selectedPage
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
            (if (selected) 16f else 6f).dpToPx(),
            6f.dpToPx()
        )
        holder.itemView.background = UiFactory.createRoundedDrawable(
            radius = 3f.dpToPx().toFloat(),
            fillColor = if (selected) getPrimaryColor() else Color.LTGRAY
        )
    }

    /** Moves the selection from the dot of [oldPosition] to the dot of [newPosition]. */
    fun updateSelectedPage(oldPosition: Int, newPosition: Int) {
        selectedPage = newPosition
        notifyItemChanged(oldPosition)
        notifyItemChanged(newPosition)
    }
}
