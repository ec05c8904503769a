package app.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One adapter for the small lists of several screens; [type] tells which list it serves. Each item
 * shows as a line of its text until that list's own row comes in with its screen.
 */
class GenericAdapter(val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position]?.toString()
    }

    companion object {
        @JvmStatic
        fun setItems(adapter: GenericAdapter, items: List<Any?>?) {
            adapter.items.clear()
            items?.let { adapter.items.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }
}
