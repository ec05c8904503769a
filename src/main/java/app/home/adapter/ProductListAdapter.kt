/*
 * Vertical counterpart of the grid adapter. Products appear in ProductCellView2 cards built with
 * horizontal = false, and every tap reaches a nullable listener along with the bound product.
 * Lists grow or are replaced through updateProducts, and notifyProductChanged redraws one row
 * after a product changes.
 */
package app.home.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.BaseProduct
import app.product.like.ProductCellView2
import app.util.setOnClick

internal class ProductListAdapter : RecyclerView.Adapter<ProductListHolder>() {

    val mainHandler = Handler(Looper.getMainLooper())
    val products: ArrayList<BaseProduct> = arrayListOf()

    var itemClickListener: ((BaseProduct) -> Unit)? = null
    var addToCartListener: ((BaseProduct, View) -> Unit)? = null
    var likeListener: ((BaseProduct, ProductCellView2?) -> Unit)? = null
    var notifyMeListener: ((BaseProduct, View) -> Unit)? = null

    /**
     * Type 1 clears the list first: with 10 products shown and 5 new ones, type 1 leaves 5 and any
     * other type gives 15.
     */
    fun updateProducts(type: Int, items: ArrayList<BaseProduct>) {
        if (type == 1) products.clear()
        products.addAll(items)
        notifyDataSetChanged()
    }

    fun notifyProductChanged(productId: Long) {
        // A result of -1 means the id isn't in the list, so nothing is redrawn; with duplicate
        // ids, only the first row updates.
        val idx = products.indexOfFirst { it.id == productId }
        if (idx != -1) {
            notifyItemChanged(idx)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListHolder {
        return ProductListHolder(ProductCellView2(parent.context, horizontal = false))
    }

    override fun onBindViewHolder(holder: ProductListHolder, position: Int) {
        val product = products[position]
        with(holder.card) {
            argOnBtnLikeClick = { _, _ -> likeListener?.invoke(product, this) }
            argOnAddToCartClick = { _, _ -> addToCartListener?.invoke(product, this) }
            argOnNotifyMeClick = { _, _ -> notifyMeListener?.invoke(product, this) }
            // Kind 0 makes ProductClickHandler expect a BaseProduct from the card's image
            // callback.
            argOnImageClick = ProductClickHandler(this@ProductListAdapter, product, 0)
            setData(product)
        }

        holder.card.setOnClick {
            itemClickListener?.invoke(product)
        }
    }

    override fun getItemCount() = products.size

    override fun getItemId(position: Int): Long = products[position].id.hashCode().toLong()

}
