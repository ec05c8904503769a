package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.models.OrderDetails
import com.elmerio.models.OrderProduct
import com.elmerio.models.OrderShipmentModel

/**
 * The shipments of an order with several: each group shows its courier, shipment number and
 * branch (when it has them) over its products; the last group may be the items no shipment holds.
 */
class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.GroupHolder>() {

    private val groups = arrayListOf<OrderShipmentModel>()
    private var details: OrderDetails? = null

    /** The product itself. */
    var onProductClicked: ((BaseProduct) -> Unit)? = null
    /** The product's options, codes and files in full. */
    var onProductReviewClicked: ((OrderProduct) -> Unit)? = null
    /** A tracking link or a file's address to open. */
    var onProductTrackClicked: ((String) -> Unit)? = null
    /** A map option's "lat,lng" value. */
    var onProductOptionsClicked: ((Any?) -> Unit)? = null
    /** A product's code to copy. */
    var onSelectedProductToReviewChanged: ((String) -> Unit)? = null
    /** A shipment number to copy. */
    var onRateOptionsClicked: ((String) -> Unit)? = null

    fun submitList(shipments: List<OrderShipmentModel>, orderDetails: OrderDetails) {
        details = orderDetails
        groups.clear()
        groups.addAll(shipments)
        notifyDataSetChanged()
    }

    override fun getItemCount() = groups.size

    override fun getItemId(position: Int) =
        groups[position].shipment?.id?.hashCode()?.toLong() ?: groups[position].items?.firstOrNull()?.id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_shipment_group, parent, false))

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        val shipment = group.shipment
        val number = shipment?.trackingNumber ?: shipment?.shippingNumber
        holder.info.isVisible = shipment != null || group.shipmentBranch != null
        holder.info.text = listOfNotNull(shipment?.courierName, number?.let { "#$it" }, group.shipmentBranch?.name, shipment?.translatedStatus)
            .joinToString(" - ")
        holder.info.setOnClickListener {
            when {
                shipment?.isTrackingAvailable() == true -> onProductTrackClicked?.invoke(shipment.trackingLink!!)
                number != null -> onRateOptionsClicked?.invoke(number)
            }
        }
        holder.items.removeAllViews()
        group.items.orEmpty().forEach { item ->
            val row = ShipmentsAdapter.ProductHolder(LayoutInflater.from(holder.items.context).inflate(R.layout.order_product_row, holder.items, false))
            row.bind(item, "", details?.isPriceQuote == true, onProductClicked, onProductReviewClicked, onSelectedProductToReviewChanged, onProductTrackClicked, onProductOptionsClicked)
            holder.items.addView(row.view)
        }
    }

    class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        val info: TextView = view.findViewById<TextView>(R.id.shipmentInfo)!!
        val items: LinearLayout = view.findViewById<LinearLayout>(R.id.shipmentItems)!!
    }
}
