/*
 * Shows a brand banner followed by a pageable list of products, drawn as cards or as rows.
 * Position 0 is always the banner, so every product position is shifted by one: getItemCount adds
 * the banner, and getItemId and onBindViewHolder subtract it. The view type from getItemViewType
 * decides which holder onCreateViewHolder builds. onBindViewHolder binds by holder class and
 * passes the click callbacks held in its fields to each product view. Changing the products or the
 * layout mode redraws the whole list.
 */
package productlist

import androidx.recyclerview.widget.RecyclerView
import app.adapters.EmptyViewHolder
import app.brand.details.BrandDetailsActionHandler
import app.brand.details.BrandProductClickAction
import app.product.like.ProductCellView
import app.product.like.ProductCellView2
import app.productlist.ProductCellType
import app.views2.BrandBannerView
import android.view.View
import android.view.ViewGroup
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand

class ProductListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index i here shows at adapter position i + 1.
     */
    val products = ArrayList<BaseProduct>()
    var brand: Brand? = null

    var onProductClick: BrandProductClickAction? = null
    var onAddToCartClick: BrandDetailsActionHandler? = null
    var onBtnLikeClick: BrandDetailsActionHandler? = null
    var onNotifyMeClick: BrandDetailsActionHandler? = null

    var viewType: ProductCellType = ProductCellType.PRODUCT_CELL

    /**
     * The banner row is counted with the products.
     */
    override fun getItemCount() = products.size + 1

    override fun getItemId(position: Int): Long {
        // The banner gets a fixed id, while products use the hash of their id, so two products
        // with equal ids share one.
        return if (position == 0) Long.MIN_VALUE else products[position - 1].id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The first row is the brand banner
        if (position == 0)
            return 2

        // All products share one type, the ordinal of the current layout mode.
        return viewType.ordinal
    }

    /**
     * Page 1 replaces the products; a later page is added after them.
     */
    fun updateProducts(page: Int, newProducts: ArrayList<BaseProduct>) {
        // A page of 0 or below also counts as a first page.
        if (page <= 1) products.clear()
        products.addAll(newProducts)
        notifyDataSetChanged()
    }

    /** Draws the products as cards or as rows from now on. */
    fun setLayoutMode(type: ProductCellType) {
        viewType = type
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductCellHolder -> {
                holder.cellView.setData(brand)
                return
            }

            is ProductCardHolder -> {
                val view = holder.cardView
                val data = products[position - 1]

                view.argOnBtnLikeClick = onBtnLikeClick
                view.argOnNotifyMeClick = onNotifyMeClick
                // The click lambda captures this row's product, so a recycled view gets a new one
                // at each bind.
                view.setOnClickListener { onProductClick?.invoke(data) }
                view.argOnAddToCartClick = onAddToCartClick
                view.argOnImageClick = ProductClickHandler(this, data, 0)
                view.setData(data)

                return
            }

            is ProductRowHolder -> {
                val view = holder.rowView
                val data = products[position - 1]

                view.argOnBtnLikeClick = onBtnLikeClick
                view.argOnNotifyMeClick = onNotifyMeClick
                view.setOnClickListener { onProductClick?.invoke(data) }
                view.argOnAddToCartClick = onAddToCartClick
                view.argOnImageClick = ProductClickHandler(this, data, 1)
                view.setData(data)
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches are tried from top to bottom, so a type matching the card ordinal wins before
        // the fixed banner and row values.
        return when (viewType) {
            ProductCellType.PRODUCT_CELL.ordinal -> {
                ProductCardHolder(ProductCellView2(parent.context, false))
            }

            2 -> {
                ProductCellHolder(BrandBannerView(parent.context))
            }

            1 -> {
                ProductRowHolder(ProductCellView(parent.context))
            }

            else -> {
                // Any other type gets a blank view, which onBindViewHolder leaves unbound.
                EmptyViewHolder(View(parent.context))
            }
        }
    }
}
