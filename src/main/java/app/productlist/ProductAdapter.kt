/*
 * Shows a list of BaseProduct items, each drawn by a ProductCellView2 inside a ProductViewHolder.
 * Callers fill items and set the listener fields, and binding passes those listeners to each cell.
 */
package app.productlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.product.like.ProductCellView2
import com.elmerio.models.BaseProduct

class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<BaseProduct>()
    var likeListener: ((Long?, Boolean) -> Unit)? = null
    var addToCartListener: ((Long?, String?) -> Unit)? = null
    var notifyMeListener: ((Long?, BaseProduct.AvailabilityNotify?) -> Unit)? = null
    var itemClickListener: ((BaseProduct) -> Unit)? = null


    override fun getItemCount(): Int = items.size
    /**
     * The item id is the hash of the product id, so two products whose ids hash alike get the same
     * item id.
     */
    override fun getItemId(position: Int): Long = items[position].id.hashCode().toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val p = items[position]
        // The cast holds because onCreateViewHolder only creates ProductViewHolder. Listeners are
        // copied when the cell is bound, so a listener changed later reaches a cell only after it
        // is bound again.
        val view: ProductCellView2 = (holder as ProductViewHolder).theView
            view.apply {
                argOnBtnLikeClick = likeListener
                argOnAddToCartClick = addToCartListener
                argOnNotifyMeClick = notifyMeListener
                argOnImageClick = { itemClickListener?.invoke(p) }
                setOnClickListener { itemClickListener?.invoke(p) }
                setData(p)
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =  ProductCellView2(parent.context, false)
        return ProductViewHolder(itemView)
    }
}
