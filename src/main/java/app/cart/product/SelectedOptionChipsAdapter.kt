package app.cart.product

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import com.elmerio.models.SelectedOption
import com.elmerio.views.widgets.ElmerioTextView

/**
 * The chips of a cart item's chosen options ("name: value"); the first two are shown, and a tap
 * reports the chip's position and option to [listener].
 */
class SelectedOptionChipsAdapter : RecyclerView.Adapter<SelectedOptionChipsAdapter.ChipHolder>() {
    val items = ArrayList<SelectedOption>()
    var listener: ((Int, SelectedOption) -> Unit)? = null

    class ChipHolder(val textView: ElmerioTextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount() = minOf(items.size, 2)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipHolder(
        ElmerioTextView(parent.context, null).apply {
            val padding = 6f.dpToPx()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
    )

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val option = items[position]
        holder.textView.text = "${option.name}: ${option.valueName ?: ""}"
        holder.textView.setOnClickListener { listener?.invoke(holder.bindingAdapterPosition, option) }
    }
}
