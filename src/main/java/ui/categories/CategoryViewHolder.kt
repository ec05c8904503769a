package ui.categories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CartItemBinding2
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.CustomCategoriesModel.SideMenuDesign

/**
 * A ViewHolder for displaying a category item in a list.
 * This class handles the visibility of various UI elements based on the categories design settings.
 *
 * @param binding The binding instance for the category item layout.
 * @param categoriesDesign The design settings for the categories.
 */
class CategoryViewHolder(
    val binding: CartItemBinding2,
    val categoriesDesign: CustomCategoriesModel.CategoriesDesign
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by the owner after construction; clicks do nothing while it is null.
     */
    var clickCallback: ((Any?) -> Any?)? = null

    /**
     * Visibility is fixed once at creation from the design, so a holder cannot switch designs
     * later.
     */
    init {
        categoriesDesign.sideMenuDesign.let {
            // The icon is shown only for NameIcon.
            binding.icon.visibility =
                if (!(it == SideMenuDesign.NameIcon))
                    View.GONE
                else
                    View.VISIBLE

            // The image is shown for Image and NameImage.
            binding.image.visibility =
                if (!(it == SideMenuDesign.Image || it == SideMenuDesign.NameImage))
                    View.GONE
                else
                    View.VISIBLE


            // The title is shown for every design that includes a name; with Image or Icon-only
            // designs it is hidden.
            binding.title.visibility =
                if (!(it == SideMenuDesign.Name || it == SideMenuDesign.NameImage || it == SideMenuDesign.NameIcon))
                    View.GONE
                else
                    View.VISIBLE
        }
    }
}
