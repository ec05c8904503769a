/*
 * Product section row. At creation it sets its product list to a fixed height chosen from the
 * configured image size, attaches a grid adapter with stable ids, and tints the show-all label in
 * the primary colour. The action and click handler fields start null and are assigned after
 * construction.
 */
package loyalty.prizes

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import decorations.SpacingDecoration
import app.home.adapter.ProductGridAdapter
import dalvilin.DalviLinDetailsActionHandler
import dalvilin.DalviLinDetailsClickHandler
import androidx.core.widget.TextViewCompat
import app.util.AppStyleConfig
import app.util.SizeMode
import app.util.createLinearLayoutParams
import app.util.dpToPx
import app.util.getPrimaryColor
import app.databinding2.ProductsSectionBinding
import com.elmerio.R
import com.elmerio.models.appArchitecture.ComponentsStyle

class ProductViewHolder(val binding: ProductsSectionBinding, lastView: Boolean?) :
    RecyclerView.ViewHolder(binding.root) {
     val imageAdapter: ProductGridAdapter = ProductGridAdapter()
     var firstAdapter: DalviLinDetailsActionHandler? = null
     var secondAdapter: DalviLinDetailsActionHandler? = null
     var thirdAdapter: DalviLinDetailsActionHandler? = null
     var clickHandler: DalviLinDetailsClickHandler? = null

    init {
        itemView.layoutParams = createLinearLayoutParams(SizeMode.FILL, SizeMode.WRAP)
        // Stable ids must be enabled before the adapter is attached below, because RecyclerView
        // rejects the change once the adapter has observers.
        imageAdapter.setHasStableIds(true)
        // A null lastView counts as not last. The last section uses the _last dimensions, and for
        // the small size it swaps in an alternate one when the app font is Al-Awwal.
        val dimenRes = if (lastView == true) {
            when (AppStyleConfig.productCellStyle.imageSize) {
                ComponentsStyle.ProductCellImageSize.Large -> R.dimen.product_categories_grid_item_space2_large_last
                ComponentsStyle.ProductCellImageSize.Normal -> R.dimen.product_categories_grid_item_space2_normal_last
                ComponentsStyle.ProductCellImageSize.Small -> if (AppStyleConfig.fontName == "Al-Awwal") R.dimen.product_categories_grid_item_space2_small_alt else R.dimen.product_categories_grid_item_space2_small_last
            }
        } else {
            when (AppStyleConfig.productCellStyle.imageSize) {
                ComponentsStyle.ProductCellImageSize.Large -> R.dimen.product_categories_grid_item_space2_large
                ComponentsStyle.ProductCellImageSize.Normal -> R.dimen.product_categories_grid_item_space2_normal
                ComponentsStyle.ProductCellImageSize.Small -> R.dimen.product_categories_grid_item_space2_small
            }
        }
        binding.productsList.apply {
            // getDimension returns pixels, and toInt truncates them, so 180.75 becomes 180. The
            // list's layout params must already exist.
            val defaultHeight = resources.getDimension(dimenRes)
            layoutParams.height = defaultHeight.toInt()
            adapter = imageAdapter
            // The height is pinned just above, so content changes never resize the list.
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            addItemDecoration(SpacingDecoration(top = dpToPx(12f)))
        }

        // Both the label text and its compound drawables take the primary colour.
        binding.showAllView.apply {
            val color = getPrimaryColor()
            setTextColor(color)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(getPrimaryColor()))
        }
    }
}
