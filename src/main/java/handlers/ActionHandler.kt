package handlers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import app.databinding2.IconLinearBinding
import com.elmerio.models.BlogTag

/** Adapter of chips: [type] is the row kind its callers ask for (8: an article's blog tags, 5: the search history). */
class ActionHandler(val type: Int) : RecyclerView.Adapter<ActionHandler.Holder>() {
    val items = ArrayList<Any>()
    var onItemClick: ((Any) -> Unit)? = null

    class Holder(val binding: IconLinearBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.icon_linear, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A blog tag shows its name; a stored search query (kind 5) shows itself.
        holder.binding.labelText.text = (item as? BlogTag)?.name ?: item.toString()
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }
}
