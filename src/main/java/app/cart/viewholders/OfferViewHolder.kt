/*
 * Shows one conditional offer in the cart: its title, a wrapping row of discount tiers and a line
 * saying what is left to reach the next tier. bind copies the cart amount, quantity and currency
 * into both this holder and the tier adapter. It then rebuilds the offer's tier list with progress
 * steps between tiers. Last, it asks the adapter which tiers are achieved, to build the message
 * and to report the highest reached tier to onDiscountSelected. Every row needs bind, since the
 * adapter is built with no offer.
 */
package app.cart.viewholders

import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardItemBinding
import android.view.ViewGroup
import cart.OfferDiscountCallback
import cartoffers.OffersDiscountsAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import resolvers.LanguageWordResolver
import textutils.TextJoiner
import cartoffers.AppUtils
import wordutils.StringBuilderUtil

class OfferViewHolder(
    val binding: CardItemBinding,
    onItemClickListener: ((Any?) -> Unit)?,
    val languageWords: LanguageWords,
    val onDiscountSelected: OfferDiscountCallback?
) : RecyclerView.ViewHolder(binding.root) {
    var offer: OfferModel? = null
    var amount: Double = 0.0
    var quantity: Int = 0
    var currency: String? = null
    /**
     * Field initializers run in order, so the adapter is built while offer, amount and quantity
     * still hold null, 0.0 and 0; bind pushes the real values into it later.
     */
    val adapter: OffersDiscountsAdapter =
        OffersDiscountsAdapter(offer, amount, onItemClickListener, quantity, languageWords)

    /**
     * Scratch list reused across binds: it is cleared at the start of each bind and then copied
     * into the offer's own tier list.
     */
    val discounts = ArrayList<OfferModel.OfferDetails.Discount>()

    init {
        // Must come before the adapter is set on the RecyclerView below, because setHasStableIds
        // throws once the adapter has observers.
        adapter.setHasStableIds(true)

        val layoutManager = FlexboxLayoutManager(binding.root.context, 0)
        layoutManager.flexWrap = 1
        layoutManager.flexDirection = 0
        layoutManager.alignItems = 2
        // Only request a new layout when the value actually changes
        if (layoutManager.justifyContent != 2) {
            layoutManager.justifyContent = 2
            layoutManager.requestLayout()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager

        binding.subtitleView.text = languageWords.mobileApp.strings["cart_gift_added"]
        // The tier row sits inside the scrolling cart list, so it does not take nested scroll
        // gestures itself.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    fun bind(offer: OfferModel?, amount: Double, quantity: Int, isVisible: Boolean?, currency: String) {
        this.amount = amount
        this.quantity = quantity
        this.offer = offer
        this.currency = currency
        // A null offer hides the whole card, but the rest of bind still runs on the null values.
        binding.root.isGone = offer == null
        binding.badgeView.text = offer?.title
        offer?.description?.let { binding.titleView.text = it }
        discounts.clear()
        // Put a progress step before every real discount tier
        offer?.details?.discounts?.forEach { freeProduct ->
            if (freeProduct.type != OfferModel.ConditionalOfferDiscountType.Progress) {
                // Progress entries already in the source list are skipped, so rebinding an offer
                // whose list was rewritten below gives the same list again. Each added step
                // carries the previous tier's minSpend: tiers at 50 and 100 become Progress(0),
                // 50, Progress(50), 100.
                discounts.add(
                    OfferModel.OfferDetails.Discount(
                        type = OfferModel.ConditionalOfferDiscountType.Progress,
                        quantity = 0,
                        minSpend = if (discounts.isEmpty()) 0 else discounts.last().minSpend
                    )
                )
                discounts.add(freeProduct)
            }
        }
        // With exactly one real tier, a trailing progress step is added after it, so a single tier
        // at 50 becomes Progress(0), 50, Progress(50); with two or more tiers, no trailing step is
        // added.
        if (discounts.size == 2) {
            discounts.add(
                OfferModel.OfferDetails.Discount(
                    type = OfferModel.ConditionalOfferDiscountType.Progress,
                    quantity = 0,
                    minSpend = if (discounts.isEmpty()) 0 else discounts.last().minSpend
                )
            )
        }
        // The offer's own list is replaced in place, and the adapter gets this same offer object,
        // so it draws the rebuilt list.
        offer?.details?.discounts?.clear()
        offer?.details?.discounts?.addAll(discounts)
        adapter.apply {
            this.offer = offer
            this.amount = amount
            this.quantity = quantity
            this.currency = currency
            notifyDataSetChanged()
        }
        binding.freeProductMessageContainer.visibility = if (isVisible!!) View.VISIBLE else View.GONE

        val addToGet = StringBuilderUtil.word(languageWords, "add_to_get") as String
        // First tier that has not been reached yet
        val nextDiscount = adapter.offer?.details?.discounts?.filter {
            it.type != OfferModel.ConditionalOfferDiscountType.Progress
        }?.firstOrNull {
            // Uses the adapter's isAchieved, so this must run after the apply block above has
            // given the adapter the new amount and quantity.
            !adapter.isAchieved(it)
        }
        // No message when every tier is reached or the offer has no tiers.
        val message = if (nextDiscount == null) {
            null
        } else {
            val goal = when (this.offer?.details?.basedOn) {
                // A null basis counts as price: minSpend 100 with amount 70 fills :value with 30,
                // formatted in the currency.
                null, OfferModel.OfferBasedOn.Price -> addToGet.replace(
                    ":value",
                    AppUtils.formatPrice((nextDiscount.minSpend ?: 0) - this.amount, this.currency ?: "")
                )
                // minSpend 5 with quantity 3 fills :value with 2, followed by the localized
                // product word.
                OfferModel.OfferBasedOn.Quantity -> addToGet.replace(
                    ":value",
                    "${(nextDiscount.minSpend ?: 0) - this.quantity} ${TextJoiner.word(languageWords, "product")}"
                )
            }
            val reward = when (nextDiscount.type) {
                OfferModel.ConditionalOfferDiscountType.FreeProduct ->
                    TextJoiner.concat(TextJoiner.word(languageWords, "free_product"), " ")
                OfferModel.ConditionalOfferDiscountType.Fixed -> {
                    val discountWord = TextJoiner.word(languageWords, "discount")
                    val valueText = nextDiscount.value?.let { AppUtils.formatPrice(it, this.currency ?: "") }
                    " $discountWord $valueText"
                }
                OfferModel.ConditionalOfferDiscountType.Percentage -> {
                    val discountWord = TextJoiner.word(languageWords, "discount")
                    // A whole percentage loses its trailing .0, so 10.0 shows as 10, while 12.5
                    // stays 12.5.
                    val valueText = nextDiscount.value.toString().removeSuffix(".0")
                    " $discountWord $valueText%"
                }
                OfferModel.ConditionalOfferDiscountType.Progress -> ""
                null -> ""
            }
            goal + reward
        }
        LanguageWordResolver.applyText(binding.titleView, message, "getContext(...)", binding.titleView)
        // Last tier that has already been reached
        onDiscountSelected?.invoke(
            adapter.offer?.details?.discounts?.filter {
                it.type != OfferModel.ConditionalOfferDiscountType.Progress
            }?.lastOrNull {
                adapter.isAchieved(it)
            }
        )
        binding.invalidateAll()
    }
}

/** The offer card's views as the holder names them: the offer's badge and the free-product note. */
private val CardItemBinding.badgeView get() = headerView
private val CardItemBinding.freeProductMessageContainer get() = subtitleView
