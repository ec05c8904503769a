/*
 * Singleton item callback for brand settings. It treats items as the same by image, and as
 * unchanged when title and image match and the frame recorded at bind still equals the shared
 * design's grid frame.
 */
package app.categories2

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.CustomCategoriesModel

object CategoryDiffCallback : DiffUtil.ItemCallback<CustomCategoriesModel.CategorySettings>() {
    /**
     * Replacing this design can flip areContentsTheSame for every pair at once, because each
     * comparison reads its grid frame.
     */
    var defaultDesign = CustomCategoriesModel.CategoriesDesign()

    // Frame type captured at bind time; items count as changed when the grid frame differs
    var selectedFrame: CustomCategoriesModel.FrameType? = null
    override fun areItemsTheSame(
        oldItem: CustomCategoriesModel.CategorySettings,
        newItem: CustomCategoriesModel.CategorySettings
    ): Boolean {
        // Two settings with the same image count as one item even if their titles differ.
        return oldItem.image == newItem.image
    }

    override fun areContentsTheSame(
        oldItem: CustomCategoriesModel.CategorySettings,
        newItem: CustomCategoriesModel.CategorySettings
    ): Boolean {
        return oldItem.title == newItem.title && oldItem.image == newItem.image && selectedFrame == defaultDesign.grid?.selectedGridFrameEdges
    }
}
