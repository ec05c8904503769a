package productsadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.formatCurrency
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords

/**
 * The products of a menu category: name, description and price in the store's currency, with the
 * quantity the cart holds; a tap hands the product to [callback].
 */
class ProductsAdapter : RecyclerView.Adapter<ProductsAdapter.Holder>() {

    val items = ArrayList<Any?>()
    var callback: ((BaseProduct?) -> Unit)? = null
    private var currencySymbol = ""
    private val inCart = HashMap<Long, Int>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.menuProductName)!!
        val description: TextView = view.findViewById<TextView>(R.id.menuProductDescription)!!
        val price: TextView = view.findViewById<TextView>(R.id.menuProductPrice)!!
    }

    fun addProducts(products: List<Any?>, languageWords: LanguageWords, currencySymbol: String) {
        this.currencySymbol = currencySymbol
        val start = items.size
        items.addAll(products)
        if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, products.size)
    }

    /** The cart's products: each row shows how many of it the cart holds. */
    fun setItems(cartItems: ArrayList<BaseProduct>) = updateItems(cartItems)

    fun updateItems(cartItems: ArrayList<BaseProduct>) {
        inCart.clear()
        // A cart line's id is its own; the product it holds is its productId.
        cartItems.forEach { val id = it.productId ?: it.id; inCart[id] = (inCart[id] ?: 0) + (it.quantity ?: 0) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_product, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = items[position] as BaseProduct?
        val count = inCart[product?.id] ?: 0
        holder.name.text = if (count > 0) "$count × ${product?.name.orEmpty()}" else product?.name.orEmpty()
        holder.description.text = product?.description.orEmpty()
        holder.price.text = (product?.salePrice ?: product?.price)?.formatCurrency(currencySymbol, 4).orEmpty()
        holder.itemView.setOnClickListener { callback?.invoke(product) }
    }
}
