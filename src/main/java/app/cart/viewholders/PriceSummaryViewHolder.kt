package app.cart.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PriceSummaryBinding
import com.elmerio.models.LanguageWords
import com.elmerio.models.Price
import app.util.DisplayUtils
import app.util.LayoutSize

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
}
