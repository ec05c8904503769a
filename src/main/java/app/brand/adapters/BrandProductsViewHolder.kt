/*
 * Hosts a product list inside a row. Construction creates a ProductGridAdapter with stable ids and
 * gives the list a fixed height. That height comes from a dimension resource chosen by the
 * app-wide product cell image size and the custom-fields setting. A 12 dp end spacing is also
 * added to each item. The four style fields are public slots filled by callers; nothing in this
 * holder reads them.
 */
package app.brand.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerTextBinding
import app.decoration.SpacingDecoration
import app.home.adapter.ProductGridAdapter
import app.payment.sheet.ActionCallback
import app.productdetails.ProductDetailsActions
import app.productdetails.ProductDetailsLambda
import app.util.AppStyleConfig
import app.util.LayoutSize
import app.util.createLinearLayoutParams
import app.util.dpToPx
import com.elmerio.models.appArchitecture.ComponentsStyle

public class BrandProductsViewHolder(val binding:RecyclerTextBinding):RecyclerView.ViewHolder(binding.root) {
    var normalStyle: ProductDetailsActions? = null
    var smallStyle: ProductDetailsLambda? = null
    var largeStyle: ProductDetailsActions? = null
    var defaultStyle: ProductDetailsActions? = null
    public val productsAdapter:ProductGridAdapter
    val scrollListener:ActionCallback

    init {
        productsAdapter= ProductGridAdapter()
        productsAdapter .setHasStableIds(true)
        binding.root.setLayoutParams(createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP))
        val objlist = AppStyleConfig
        val drawable_height:Int
        // With custom fields shown, each image size maps to its own height resource. The Small
        // size also depends on the configured font name.
        if (AppStyleConfig.showCustomFields) {
            drawable_height = when (objlist.productCellStyle.imageSize) {
                ComponentsStyle.ProductCellImageSize.Normal -> 2131166092
                ComponentsStyle.ProductCellImageSize.Large -> 2131165455
                // Only the exact font name "Al-Awwal" picks the alternate small height.
                ComponentsStyle.ProductCellImageSize.Small -> if (AppStyleConfig.fontName == "Al-Awwal"){
                     2131166137
                }
                else {
                    2131166138
                }  }}
        else {
            drawable_height = when (objlist.productCellStyle.imageSize)
                { ComponentsStyle.ProductCellImageSize.Normal ->  2131166091
                    ComponentsStyle.ProductCellImageSize.Large ->2131165454
                    ComponentsStyle.ProductCellImageSize.Small -> 2131166136
                }
        }

        val products_list = binding.itemsList
        // The list height is set from the resource rather than measured, which agrees with
        // setHasFixedSize below: adapter changes do not resize the list.
        products_list.getLayoutParams().height = products_list.getResources().getDimension(drawable_height).toInt()
        products_list.adapter=productsAdapter
        products_list.setHasFixedSize(true)
        // Keeps up to 20 off-screen item views ready, so scrolling back to them does not rebind
        // them.
        products_list.setItemViewCacheSize(20)
        products_list.addItemDecoration(
            SpacingDecoration(
                end = dpToPx(12.0f)
            )
        )
        // Built last, once the adapter and list are set up, with this holder and the code 7.
        scrollListener = ActionCallback(this, 7)

    }


}
