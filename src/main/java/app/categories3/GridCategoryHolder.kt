/*
 * Turns the nested list inside a category row into a grid, with its column count taken from the
 * design and fixed item spacing, and attaches a BrandAdapter that this holder owns.
 */
package app.categories3

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.CallbackDispatcher
import app.categories2.BrandAdapter
import app.categories2.CategoryDiffCallback
import app.databinding2.CardListBinding2
import app.decorations.SpacingDecoration
import app.util.dpToPx
import com.elmerio.models.CustomCategoriesModel

/**
 * Holder for a grid-style category: wraps a RecyclerView + BrandAdapter
 */
class GridCategoryHolder(
    val binding: CardListBinding2,
    val design: CustomCategoriesModel.CategoriesDesign
) : RecyclerView.ViewHolder(binding.root) {

    // store the current dispatcher here
    var payload: CallbackDispatcher? = null

    /**
     * Each holder builds its own adapter instance, and it compares items through
     * CategoryDiffCallback.instance.
     */
    private val adapter = BrandAdapter(CategoryDiffCallback.instance)

    init {
        binding.recyclerView.apply {
            // remove old decorations
            repeat(itemDecorationCount) { removeItemDecorationAt(0) }
            // choose column count
            val columns = design.grid?.rowProductCount ?: 3
            // The column count comes from design.grid?.rowProductCount and falls back to 3 when
            // the grid or its count is null.
            layoutManager = GridLayoutManager(context, columns)
            // add spacing
            val w = 7f.dpToPx()
            val h = 9f.dpToPx()
            // h (9 dp) is used for both the horizontal and vertical gaps between items, while w (7
            // dp) is used only at the start and end edges.
            addItemDecoration(SpacingDecoration(horizontalSpacing = h, verticalSpacing = h, startSpacing = w, endSpacing = w))
            // set adapter
            this.adapter = this@GridCategoryHolder.adapter
        }
    }
}
