package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.like.ProductCellView2
import app.productlist.ProductViewHolder
import com.elmerio.models.BaseProduct

/** Product cells (picture, name, price) of a list that may grow a page at a time; a tapped cell reports its product. */
class ProductCellAdapter : RecyclerView.Adapter<ProductViewHolder>() {
    val items = arrayListOf<BaseProduct>()
    var hasMoreData: Boolean? = null
    var onItemClick: ((BaseProduct) -> Unit)? = null

    /** Shows [list], after the cells already shown unless [clear]. */
    fun updateItems(list: ArrayList<BaseProduct>, hasMoreData: Boolean?, clear: Boolean) {
        if (clear) items.clear()
        items.addAll(list)
        this.hasMoreData = hasMoreData
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(ProductCellView2(parent.context, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = items[position]
        holder.theView.apply {
            argOnImageClick = { onItemClick?.invoke(product) }
            setOnClickListener { onItemClick?.invoke(product) }
            setData(product)
        }
    }
}
