package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.orders.view.OrderProductUtils
import app.util.loadImage
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.models.FieldsType
import com.elmerio.models.OrderProduct

/**
 * The products of an order in one list (an order with one shipment or none): each row shows the
 * product's picture, name, quantity, codes and files and the line's total (hidden for price quotes).
 */
class ShipmentsAdapter : RecyclerView.Adapter<ShipmentsAdapter.ProductHolder>() {

    private val items = arrayListOf<OrderProduct>()
    private var isPriceQuote = false
    private var currency = ""

    /** A file's address to open. */
    var onTrackingOrderClicked: ((String) -> Unit)? = null
    /** The product's options, codes and files in full. */
    var onOrderCancelClicked: ((OrderProduct) -> Unit)? = null
    /** A code to copy. */
    var onOrderShareClicked: ((String) -> Unit)? = null
    /** The product itself. */
    var onOrderReviewClicked: ((BaseProduct) -> Unit)? = null
    /** A map option's "lat,lng" value. */
    var onLocationClicked: ((Any?) -> Unit)? = null

    fun setValueAnItems(isPriceQuote: Boolean?, products: List<OrderProduct>, currency: String) {
        this.isPriceQuote = isPriceQuote == true
        this.currency = currency
        items.clear()
        items.addAll(products)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_product_row, parent, false))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        holder.bind(items[position], currency, isPriceQuote, onOrderReviewClicked, onOrderCancelClicked, onOrderShareClicked, onTrackingOrderClicked, onLocationClicked)
    }

    /** One product row (layout order_product_row), also used for the products of each shipment. */
    class ProductHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.productImage)!!
        val name: TextView = view.findViewById<TextView>(R.id.productName)!!
        val quantity: TextView = view.findViewById<TextView>(R.id.productQuantity)!!
        val extras: TextView = view.findViewById<TextView>(R.id.productExtras)!!
        val details: TextView = view.findViewById<TextView>(R.id.productDetails)!!
        val price: TextView = view.findViewById<TextView>(R.id.productPrice)!!

        fun bind(
            item: OrderProduct, currency: String, isPriceQuote: Boolean,
            onProduct: ((BaseProduct) -> Unit)?, onDetails: ((OrderProduct) -> Unit)?,
            onCode: ((String) -> Unit)?, onFile: ((String) -> Unit)?, onLocation: ((Any?) -> Unit)?
        ) {
            image.loadImage(item.thumbnail)
            name.text = item.name
            quantity.text = "x${item.quantity ?: 1}"
            val total = item.amounts?.total
            price.isVisible = !isPriceQuote && total != null
            price.text = total?.formatPrice(currency = currency.ifEmpty { total.currency.orEmpty() })
            view.setOnClickListener(item.baseProduct?.let { product -> View.OnClickListener { onProduct?.invoke(product) } })

            // Codes are copied and a file opens on a tap; a map option shows its place.
            val code = item.codes?.firstNotNullOfOrNull { it.code }
            val file = item.files?.firstNotNullOfOrNull { it.url }
            val location = item.options?.firstOrNull { FieldsType.fromValue(it.type, true) == FieldsType.Map }
            extras.isVisible = code != null || file != null || location != null
            extras.text = code ?: file?.let { item.files?.firstOrNull()?.name ?: it } ?: location?.mapDescription ?: location?.let { OrderProductUtils.formatOptionValue(it) }
            extras.setOnClickListener {
                when {
                    code != null -> onCode?.invoke(code)
                    file != null -> onFile?.invoke(file)
                    else -> onLocation?.invoke(location?.value)
                }
            }
            // Options, bookings, codes and files are listed in full on the product's options sheet.
            val extrasCount = OrderProductUtils.countOptionsAndExtras(item)
            details.isVisible = extrasCount > 0
            details.text = item.options?.joinToString(" - ") { "${it.name}: ${OrderProductUtils.formatOptionValue(it)}" }
                ?.takeIf { it.isNotEmpty() } ?: "+$extrasCount"
            details.setOnClickListener { onDetails?.invoke(item) }
        }
    }
}
