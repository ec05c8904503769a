package lists

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of one-line text rows (a sheet's choices); the row equal to the selected item is shown
 * selected, and a tap hands the row's item and position to the bind listener.
 */
class SingleLineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()
    var selectedItem: Any? = null
    private var onBind: ((Any, Int) -> Unit)? = null

    fun setOnBindListener(listener: (Any, Int) -> Unit) {
        onBind = listener
    }

    fun clearAndAddItems(newItems: List<Any>, selected: Any?) {
        items.clear()
        items.addAll(newItems)
        selectedItem = selected
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /** The rows stand one under the other unless the list was given another layout. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(48, 36, 48, 36)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).apply {
            text = item.toString()
            isSelected = item == selectedItem
            setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            setOnClickListener { onBind?.invoke(item, holder.bindingAdapterPosition) }
        }
    }
}
