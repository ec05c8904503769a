/*
 * Sets up a fixed-height row holding a horizontal product carousel. The height comes from the
 * configured cell image size plus 80 dp, and the inner RecyclerView gets a view cache, left and
 * top spacing and a ProductCellAdapter. The two nullable listeners are left for the owner to
 * assign.
 */
package app.brand.adapters

import android.content.res.ColorStateList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ProductCellAdapter
import app.databinding2.RecyclerTextsBinding
import app.decoration.SpacingDecoration
import app.productdetails.ProductDetailsLambda
import app.util.AppStyleConfig
import app.util.LayoutSize
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.toSizeSpecWithDefaults
import com.elmerio.models.appArchitecture.ComponentsStyle

internal class ProductCarouselViewHolder(
    internal val binding: RecyclerTextsBinding
) : RecyclerView.ViewHolder(binding.root) {

    val carouselAdapter = ProductCellAdapter()
    var clickListener: ProductDetailsLambda? = null
    var reviewListener: ProductDetailsLambda? = null

    init {
        val cellStyle = AppStyleConfig.productCellStyle
        val isLargeImage = cellStyle.imageSize == ComponentsStyle.ProductCellImageSize.Large
        // Dimension resource ids for the cell image height
        val imageRes = if (isLargeImage) 2131165456 else 2131166139
        // The row height is this dimension plus 80 dp in pixels, so a 300 px image with 80 dp
        // worth 160 px gives a 460 px row.
        val imageSize = binding.root.resources.getDimension(imageRes).toInt()
        val padding = 80f.dpToPx

        binding.root.layoutParams = toSizeSpecWithDefaults(
            width = LayoutSize.FILL,
            height = imageSize + padding
        )

        val tintList = ColorStateList.valueOf(getPrimaryColor())
        com.bumptech.glide.b_2.D(binding.secondText, tintList)
        binding.recyclerView.apply {
            // Up to 20 off-screen cells are kept so scrolling back reuses them without rebinding;
            // spacing is 6 dp on each cell's left and top only.
            setItemViewCacheSize(20)
            val spacing = 6f.dpToPx
            addItemDecoration(
                SpacingDecoration(left = spacing, top = spacing, right = 0, bottom = 0)
            )
            adapter = carouselAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }
}
