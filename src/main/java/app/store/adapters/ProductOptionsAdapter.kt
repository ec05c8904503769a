package app.store.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.ShipmentsAdapter
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.models.OrderProduct

/**
 * The order's own options (each an OrderProduct with its chosen values or bookings), one row
 * each like the order's products; the row's link opens the option's values in full.
 */
class ProductOptionsAdapter : RecyclerView.Adapter<ShipmentsAdapter.ProductHolder>() {

    private val items = arrayListOf<OrderProduct>()
    private var currency = ""

    var onProductClicked: ((BaseProduct) -> Unit)? = null
    var onProductTrackClicked: ((OrderProduct) -> Unit)? = null

    fun setValueAndItems(options: List<OrderProduct>, currency: String) {
        this.currency = currency
        items.clear()
        items.addAll(options)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShipmentsAdapter.ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_product_row, parent, false))

    override fun onBindViewHolder(holder: ShipmentsAdapter.ProductHolder, position: Int) {
        holder.bind(items[position], currency, false, onProductClicked, onProductTrackClicked, null, null, null)
    }
}
