package cartoffers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.formatCurrency
import app.util.getPrimaryColor
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.views.widgets.ElmerioTextView
import helpers.getWord

/**
 * The tiers of the cart's conditional offer, each with the spend (or pieces) it needs; a reached
 * tier is drawn in the store's colour. A tap on a tier is reported to [onItemClickListener].
 */
class OffersDiscountsAdapter(
    var offer: OfferModel?,
    var amount: Double,
    private val onItemClickListener: ((Any?) -> Unit)?,
    var quantity: Int,
    private val languageWords: LanguageWords,
) : RecyclerView.Adapter<OffersDiscountsAdapter.TierHolder>() {

    var currency: String? = null

    class TierHolder(val textView: ElmerioTextView) : RecyclerView.ViewHolder(textView) {
        val defaultColors = textView.textColors
    }

    private val tiers get() = offer?.details?.discounts.orEmpty()

    /** Whether the cart's total (a price offer) or its pieces (a quantity offer) reach the tier. */
    fun isAchieved(discount: OfferModel.OfferDetails.Discount): Boolean {
        val needed = discount.minSpend ?: 0
        return when (offer?.details?.basedOn) {
            OfferModel.OfferBasedOn.Quantity -> quantity >= needed
            else -> amount >= needed
        }
    }

    override fun getItemCount() = tiers.size

    override fun getItemId(position: Int) = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TierHolder(ElmerioTextView(parent.context, null))

    override fun onBindViewHolder(holder: TierHolder, position: Int) {
        val tier = tiers[position]
        holder.textView.text = when (tier.type) {
            OfferModel.ConditionalOfferDiscountType.Progress -> if (isAchieved(tier)) "━━" else "──"
            OfferModel.ConditionalOfferDiscountType.FreeProduct -> languageWords.getWord("free_product")
            OfferModel.ConditionalOfferDiscountType.Percentage -> "${tier.value ?: tier.percentage ?: 0}%"
            else -> (tier.value ?: 0.0).formatCurrency(currency ?: "", 0)
        }
        if (isAchieved(tier)) holder.textView.setTextColor(getPrimaryColor()) else holder.textView.setTextColor(holder.defaultColors)
        holder.textView.setOnClickListener { onItemClickListener?.invoke(tier) }
    }
}

/** Prices of the offer rows in the store's currency. */
object AppUtils {
    fun formatPrice(amount: Number, currency: String): String = amount.toDouble().formatCurrency(currency, 0)
}
