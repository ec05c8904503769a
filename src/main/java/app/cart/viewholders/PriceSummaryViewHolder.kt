package app.cart.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PriceSummaryBinding
import com.elmerio.models.LanguageWords
import com.elmerio.models.Price
import app.util.DisplayUtils
import app.util.LayoutSize
import android.view.View
import com.elmerio.features.store.orders.sections.PriceView
import helpers.getWord

class PriceSummaryViewHolder(val binding: PriceSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
    var languageWords: LanguageWords = LanguageWords()

    init {
        binding.root.layoutParams = DisplayUtils.createLinearLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP,
        )
    }

    fun bindPrices(total: Price?, itemTotal: Price?, orderOptionsTotal: Price?, languageWords: LanguageWords) {
        this.languageWords = languageWords

        binding.labelView.text = languageWords.pages.cart["summary"]

        // Missing prices count as 0. A positive difference is treated as a discount, e.g. items
        // 120.0 and total 100.0 give 20.0.
        val difference = (itemTotal?.amount ?: 0.0) - (total?.amount ?: 0.0)

        binding.shippingView.bind(
            itemTotal,
            label = this.languageWords.pages.cart["items_total"],
        )
        binding.discountView.bind(
            orderOptionsTotal,
            label = this.languageWords.pages.cart["order_options_total"],
        )
        // A zero or negative difference yields null, and together with visibleIfIsZero = false the
        // discount row is not shown.
        val discountVal = difference.takeIf { it > 0.0 }?.let { Price(it) }
        binding.subtotalView.bind(
            discountVal,
            label = this.languageWords.pages.cart["discount"],
            visibleIfIsZero = false,
        )
        binding.totalView.bind(
            total,
            label = "${this.languageWords.pages.cart["total"]} ${this.languageWords.pages.cart["final_total"]}",
            title = itemTotal?.amount != 0.0 || difference != 0.0,
        )
    }

    /**
     * The item count row: the number of pieces in the cart and its total ([quantity] -1 while no
     * count is known yet shows no count), with the tax note when prices include tax.
     */
    fun bind(quantity: Int, total: Price?, currency: String, languageWords: LanguageWords, taxIncluded: Boolean) {
        this.languageWords = languageWords
        binding.label.text = if (quantity < 0) "" else "$quantity ${languageWords.getWord("products")}"
        binding.total.bind(total, label = languageWords.pages.cart["final_total"], title = true)
        binding.subtotal.visibility = View.GONE
        binding.discount.visibility = View.GONE
        binding.shipping.bind(
            null,
            label = if (taxIncluded) languageWords.getWord("prices_include_tax") else null,
            visibleIfIsZero = false,
        )
    }
}

/** The summary's rows as the holder names them. */
private val PriceSummaryBinding.labelView get() = label
private val PriceSummaryBinding.shippingView get() = shipping
private val PriceSummaryBinding.discountView get() = discount
private val PriceSummaryBinding.subtotalView get() = subtotal
private val PriceSummaryBinding.totalView get() = total

/**
 * One price row: its label and amount; a missing label hides the row, as does a missing or zero
 * amount unless [visibleIfIsZero]; [title] marks the row that carries the final total (the style of
 * a row is its layout's).
 */
internal fun PriceView.bind(price: Price?, label: Any?, visibleIfIsZero: Boolean = true, title: Boolean = false) {
    val text = label?.toString()
    val isZero = (price?.amount ?: 0.0) == 0.0
    if (text.isNullOrEmpty() || (isZero && !visibleIfIsZero)) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    bind(price ?: Price(0.0), text, showZero = true, isDiscount = false)
}
