package app.cart.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PriceSummaryBinding
import com.elmerio.models.LanguageWords
import com.elmerio.models.Price

/** The cart summary row: the items total, order options, discount and final total of [PriceSummaryViewHolder]. */
class CartPricesViewHolder(binding: PriceSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
    private val prices = PriceSummaryViewHolder(binding)

    fun bindPrices(total: Price?, itemTotal: Price?, orderOptionsTotal: Price?, languageWords: LanguageWords) =
        prices.bindPrices(total, itemTotal, orderOptionsTotal, languageWords)
}
