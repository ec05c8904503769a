package app.views

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconLinearBinding
import com.elmerio.models.Tag

/**
 * Row of a tag or brand name with its icon.
 */
class ItemHolder(val binding: IconLinearBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Any?) {
        binding.labelText.text = (item as Tag).name
    }
}
