/*
 * View holder for a product row that scrolls sideways under a header. The constructor sizes the
 * whole row as the configured product-cell image height plus 40 dp and styles the header texts. It
 * then wires the inner horizontal list to itemAdapter with spacing and a view cache. Because
 * AppStyleConfig is read only at construction, later config changes do not resize holders already
 * built. The nullable adapter and callback fields start empty.
 */
package app.home.sections

import app.home.widgets.height
import app.home.widgets.toSizeSpecWithDefaults
import app.home.widgets.width
import android.content.res.ColorStateList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.sections.SectionCallback as CallbackHandler
import app.databinding2.AbstractListBinding
import app.decorations.SpacingDecoration
import app.home.adapter.ItemAdapter
import app.home.adapter.ProductGridAdapter
import app.home.adapter.SectionAdapter
import app.home.adapter.CategoryLinkCallback as ProductDetailsLambda3
import app.util.AppStyleConfig
import app.util.LayoutSize
import androidx.core.widget.TextViewCompat
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.setFontTypeface
import app.util.toSizeSpecWithDefaults
import com.elmerio.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.appArchitecture.enums.FontTypeface

class ProductSectionHolder(val binding: AbstractListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val itemAdapter = ProductGridAdapter().apply {
        setHasStableIds(true)
    }
    var headerAdapter: SectionAdapter? = null
    var tileAdapter: ItemAdapter? = null
    var moreAdapter: ItemAdapter? = null
    var cardAdapter: ItemAdapter? = null
    var footerAdapter: ItemAdapter? = null
    var decorator: ProductDetailsLambda3? = null
    val clickListener = CallbackHandler(this, 18)


    init {

        // row height follows the product cell image size
        val imageHeightRes = if (AppStyleConfig.showCustomFields)
            when (AppStyleConfig.productCellStyle.imageSize) {
                ComponentsStyle.ProductCellImageSize.Normal -> R.dimen.product_cell_height_normal_fields
                ComponentsStyle.ProductCellImageSize.Large -> R.dimen.product_cell_height_large_fields
                ComponentsStyle.ProductCellImageSize.Small -> if (AppStyleConfig.fontName == "Al-Awwal") R.dimen.product_cell_height_small_fields_awwal else R.dimen.product_cell_height_small_fields
            } else
            when (AppStyleConfig.productCellStyle.imageSize) {
                ComponentsStyle.ProductCellImageSize.Normal -> R.dimen.product_cell_height_normal
                ComponentsStyle.ProductCellImageSize.Large -> R.dimen.product_cell_height_large
                ComponentsStyle.ProductCellImageSize.Small -> R.dimen.product_cell_height_small
            }
        // getDimension returns pixels for the current density, truncated here. If it resolves to
        // 320 px and 40 dp converts to 80 px, the row is 400 px tall.
        val imageHeight = binding.root.resources.getDimension(imageHeightRes).toInt()
        binding.root.layoutParams = toSizeSpecWithDefaults(
            width = LayoutSize.FILL,
            height = 40f.dpToPx() + imageHeight
        )
        binding.primaryTextView.setFontTypeface(FontTypeface.BOLD)
        binding.secondaryTextView.apply {
            setTextColor(getPrimaryColor())
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(getPrimaryColor())
            )
        }
        binding.recyclerView.apply {
            // Keeps up to 20 off-screen cells ready to reattach without rebinding.
            setItemViewCacheSize(20)
            addItemDecoration(
                SpacingDecoration(
                    4f.dpToPx(),
                    12f.dpToPx(),
                    4f.dpToPx(),
                    0
                )
            )
            adapter = itemAdapter

            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }


    }


}
