package ui.categories

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconRecyclerBinding
import com.elmerio.models.StoreCategory

/**
 * A row of the categories tab ([app.categories2.StoreCategoryAdapter]): its binding and the callback
 * a leaf category is reported to when tapped.
 */
class StoreCategoryViewHolder(val binding: IconRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickCallback: ((StoreCategory) -> Unit)? = null

    /** What a tap on a leaf category runs: the adapter's click callback. */
    val onCategoryClick: ((StoreCategory) -> Unit)?
        get() = clickCallback
}
