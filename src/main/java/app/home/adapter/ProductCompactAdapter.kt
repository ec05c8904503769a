/*
 * Shows products in ProductCellView cards. Each card's like, add-to-cart, notify-me, image and
 * whole-card taps become calls on the matching nullable listener, which receives the bound
 * product. Callers change the list through updateProducts and refresh single rows through
 * notifyProductChanged.
 */
package app.home.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.BaseProduct
import app.product.like.ProductCellView
import app.util.setOnClick

/**
 * Compact product adapter using [ProductCellView].
 */
class ProductCompactAdapter : RecyclerView.Adapter<ProductCompactHolder>() {

    private val mainHandler = Handler(Looper.getMainLooper())
    val products: ArrayList<BaseProduct> = arrayListOf()

    var itemClickListener: ((BaseProduct) -> Unit)? = null
    var addToCartListener: ((BaseProduct, View) -> Unit)? = null
    var likeListener: ((BaseProduct, ProductCellView?) -> Unit)? = null
    var notifyMeListener: ((BaseProduct, View) -> Unit)? = null

    /**
     * Type 1 replaces the list and any other value appends to it; in both cases the whole list is
     * redrawn.
     */
    fun updateProducts(type: Int, items: ArrayList<BaseProduct>) {
        if (type == 1) products.clear()
        products.addAll(items)
        notifyDataSetChanged()
    }

    fun notifyProductChanged(productId: Long) {
        // Only the first product with this id is refreshed, and an unknown id does nothing.
        val idx = products.indexOfFirst { it.id == productId }
        if (idx != -1) {
            notifyItemChanged(idx)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCompactHolder {
        return ProductCompactHolder(ProductCellView(parent.context))
    }

    override fun onBindViewHolder(holder: ProductCompactHolder, position: Int) {
        val product = products[position]
        with(holder.compactCard) {
            // Callbacks are reassigned on every bind, so a recycled card reports the product it
            // now shows rather than the one it showed before.
            argOnBtnLikeClick = { _, _ -> likeListener?.invoke(product, this) }
            argOnAddToCartClick = { _, _ -> addToCartListener?.invoke(product, this) }
            argOnNotifyMeClick = { _, _ -> notifyMeListener?.invoke(product, this) }
            argOnImageClick = ProductCompactClickHandler(this@ProductCompactAdapter, product, 0)
            setData(product)
        }

        holder.compactCard.setOnClick {
            itemClickListener?.invoke(product)
        }
    }

    override fun getItemCount() = products.size

    /**
     * Derived from the hashCode of the Long id, so id 42 gives 42.
     */
    override fun getItemId(position: Int): Long = products[position].id.hashCode().toLong()

}
