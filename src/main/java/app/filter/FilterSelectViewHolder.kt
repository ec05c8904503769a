/*
 * Row holder over its binding's root that carries a filter callback.
 */
package app.filter

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconTextBinding5
import com.elmerio.models.BaseModel

class FilterSelectViewHolder(
    val binding: IconTextBinding5,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts null, so callers must set it and null-check it before invoking.
     */
    var option: ((BaseModel.Filter?) -> Unit)? = null
}
