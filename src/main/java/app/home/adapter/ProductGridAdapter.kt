/*
 * Shows products in horizontal ProductCellView2 cards. Each card tap, image tap, like, add-to-cart
 * and notify-me reaches the matching nullable listener along with the bound product. The list
 * changes only as a whole through replaceProducts, which redraws everything.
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

class ProductGridAdapter : RecyclerView.Adapter<ProductGridHolder>() {

    val mainHandler = Handler(Looper.getMainLooper())
    val products: ArrayList<BaseProduct> = arrayListOf()

    var itemClickListener: ((BaseProduct) -> Unit)? = null
    var addToCartListener: ((BaseProduct, View) -> Unit)? = null
    var likeListener: ((BaseProduct, ProductCellView2?) -> Unit)? = null
    var notifyMeListener: ((BaseProduct, View) -> Unit)? = null

    fun replaceProducts(items: ArrayList<BaseProduct>) {
        products.clear()
        products.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGridHolder {
        // Passing horizontal = true sets these cards apart from ProductListAdapter's cards, which
        // are built the same way with false.
        return ProductGridHolder(ProductCellView2(parent.context, horizontal = true))
    }

    override fun onBindViewHolder(holder: ProductGridHolder, position: Int) {
        val product = products[position]
        with(holder.card) {
            // Rebinding on every call keeps a recycled card's callbacks pointing at the product it
            // now shows.
            argOnAddToCartClick = { _, _ -> addToCartListener?.invoke(product, this) }
            argOnBtnLikeClick = { _, _ -> likeListener?.invoke(product, this) }
            argOnNotifyMeClick = { _, _ -> notifyMeListener?.invoke(product, this) }
            argOnImageClick = ProductItemListener(this@ProductGridAdapter, product, 0)
            setData(product)
        }

        holder.card.setOnClick {
            itemClickListener?.invoke(product)
        }
    }

    override fun getItemCount() = products.size

    /**
     * Uses the id's hashCode; for a Long id such as 42, this is 42.
     */
    override fun getItemId(position: Int): Long = products[position].id.hashCode().toLong()

}
