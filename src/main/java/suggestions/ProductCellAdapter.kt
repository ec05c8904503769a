package suggestions

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import app.util.formatCurrency
import app.util.setOnClick
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords

/**
 * The search screen's suggestions while typing: one row per found product (its name and price in
 * the user's currency), then a last row that asks for the full results of the query.
 */
class ProductCellAdapter : RecyclerView.Adapter<ProductCellAdapter.Holder>() {

    class Holder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    val products = arrayListOf<BaseProduct>()
    var onProductClick: ((BaseProduct) -> Unit)? = null
    var onShowAllClick: (() -> Unit)? = null
    private var currencySymbol = ""
    private var showAllText = ""

    /** Replaces the rows with [items]; with no products there is no show-all row either. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateProducts(items: ArrayList<BaseProduct>, currencySymbol: String, languageWords: LanguageWords) {
        products.clear()
        products.addAll(items)
        this.currencySymbol = currencySymbol
        showAllText = languageWords.common.elements["show_all"]
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (products.isEmpty()) 0 else products.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(AppCompatTextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = dpToPx(12f)
        setPadding(padding, padding, padding, padding)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = products.getOrNull(position)
        if (product == null) {
            holder.text.text = showAllText
            holder.text.setOnClick { onShowAllClick?.invoke() }
            return
        }
        val price = product.price?.formatCurrency(currencySymbol, 4)
        holder.text.text = listOfNotNull(product.name, price).joinToString("  ")
        holder.text.setOnClick { onProductClick?.invoke(product) }
    }
}
