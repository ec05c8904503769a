/*
 * Shows a cart screen as a RecyclerView whose rows are the CartSnapshot entries in `items`, each
 * used both as the row and, through its ordinal, as its view type. onCreateViewHolder turns that
 * ordinal into a matching view holder. onBindViewHolder works on the holder's class and hands it
 * the cart state and callbacks kept in this adapter's public fields. Callers set those fields and
 * fill `items`, `productItems` and `paymentMethods`, then notify the adapter. `languageWords` must
 * be set before the first row is created or bound.
 */
package app.cart2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EmptyViewHolder
import app.analytics2.AnalyticsTracker
import app.brand.adapters.BrandOffersViewHolder
import app.cart.CartActionLambda
import app.cart.CartFragmentAction
import app.cart.CartOptionsLambda
import app.cart.viewholders.OutOfStockAlertViewHolder
import com.elmerio.models.OfferModel.OfferDetails.Discount
import app.cart.product.ProductOptionsViewHolder
import app.cart.viewholders.CartPricesViewHolder
import app.cart.viewholders.InfoCardViewHolder
import app.cart.viewholders.NestedListViewHolder
import app.cart.viewholders.OfferViewHolder
import app.cart.viewholders.PaymentMethodsView
import app.cart.viewholders.PaymentMethodsViewHolder
import app.cart.viewholders.PriceSummaryViewHolder
import app.cart.viewholders.ProductImageViewHolder
import app.cart.viewholders.SectionHeaderViewHolder
import app.databinding2.CardItemBinding
import app.databinding2.PriceSummaryBinding as CartPricesBinding
import app.databinding2.FormFieldBinding2
import app.databinding2.IconTextBinding2
import app.databinding2.ImageTextActionsBinding
import app.databinding2.ListBinding
import app.databinding2.PriceSummaryBinding
import app.databinding2.ProductInfoBinding2
import app.databinding2.ProductItemBinding
import app.databinding2.RecyclerTextBinding5
import com.elmerio.models.OfferModel.OfferDetails
import com.elmerio.models.BaseProduct
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.models.Price
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption

/**
 * All row data lives in mutable fields rather than in `items`, so any change to a field shows only
 * after the affected rows are rebound.
 */
class CartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var extraPrice: Price? = null
    var loyaltyProgram: CartModel.LoyaltyProgram? = null
    var coupon: CartModel.Coupon? = null
    var brandOffers: ArrayList<OfferModel>? = null
    var offer: OfferModel? = null
    var productOptions: ArrayList<ProductOption>? = null
    var selectedOptions: ArrayList<SelectedOption>? = null
    var analyticsTracker: AnalyticsTracker? = null
    var orderItemDispatcher: ((Discount?) -> Unit)? = null
    var taxIncluded = false
    /**
     * Read by every bind branch except payment methods and offers, and by OfferViewHolder's
     * constructor; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var languageWords: LanguageWords
    var productClickHandler: ((Any?) -> Unit)? = null
    var quantityHandler: CartActionLambda? = null
    var removeHandler: CartFragmentAction? = null
    var cartHandler: CartActionLambda? = null
    var productNoteHandler: CartActionLambda? = null
    var optionsHandler: CartFragmentAction? = null
    var optionsClickHandler: CartOptionsLambda? = null
    var productFileHandler: CartActionLambda? = null
    var redeemHandler: CartFragmentAction? = null
    var exchangeHandler: CartFragmentAction? = null
    var couponHandler: (() -> Unit)? = null
    var applyCouponHandler: CartActionLambda? = null
    var removeCouponHandler: CartFragmentAction? = null
    var offerHandler: ((Any?) -> Unit)? = null
    var eventHandler: CartActionLambda? = null
    var giftHandler: CartFragmentAction? = null
    var optionHandler: CartActionLambda? = null
    var removeItemHandler: ((Long) -> Unit)? = null
    var totalPrice: Price? = null
    var discountPrice: Price? = null
    val productItems: ArrayList<BaseProduct> = ArrayList()
    val paymentMethods: ArrayList<String> = ArrayList()
    var pendingItems: ArrayList<Any> = ArrayList()
    var showOutOfStockAlert: Boolean? = false
    /**
     * Passed unchanged to PriceSummaryViewHolder, so the -1 default reaches it until a caller sets
     * a real count.
     */
    var totalQuantity: Int = -1
    var currencySymbol: String = ""
    /**
     * The order of entries here is the order of rows on screen. Product rows take their data from
     * `productItems` by offset, so they must form one contiguous run of CartItems entries.
     */
    val items: ArrayList<CartSnapshot> = ArrayList()

    override fun getItemCount() = items.size
    /**
     * Ids follow position, so a row's id changes whenever rows are inserted or removed before it.
     */
    override fun getItemId(position: Int) = position.toLong()
    override fun getItemViewType(position: Int) = items[position].ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrandOffersViewHolder -> holder.bindOffers(languageWords, brandOffers, false)

            is OutOfStockAlertViewHolder -> holder.bind(showOutOfStockAlert, languageWords)

            is PriceSummaryViewHolder -> holder.bind(
                totalQuantity,
                totalPrice,
                currencySymbol,
                languageWords,
                taxIncluded
            )

            is ProductOptionsViewHolder -> {
                // Product rows start at the first cart item row
                val index = position - items.indexOf(items.first { it == CartSnapshot.CartItems })
                // Each handler is assigned only when non-null. A recycled holder therefore keeps
                // any handler it received earlier when the matching field is now null.
                productClickHandler?.let { holder.optionBadge = it }
                quantityHandler?.let { holder.optionQuantity = it }
                removeHandler?.let { holder.optionSelector = it }
                cartHandler?.let { holder.onConsistedProductsClick = it }
                productNoteHandler?.let { holder.optionNote = it }
                optionsClickHandler?.let { holder.optionImage = it }
                // The same file callback drives two holder slots.
                productFileHandler?.let { holder.optionHint = it; holder.optionMapView = it }
                offerHandler?.let { holder.optionMedia = it }
                eventHandler?.let { holder.optionPrice = it }
                removeItemHandler?.let { holder.optionTitles = it }
                // With items [PriceSummary, CartItems, CartItems], position 2 gives index 1. The
                // lookup throws NoSuchElementException if no CartItems entry exists, and
                // IndexOutOfBoundsException if `productItems` is shorter than the run of product
                // rows.
                holder.bind(productItems[index], analyticsTracker, currencySymbol, languageWords)
            }

            is NestedListViewHolder -> {
                holder.bind(productOptions, selectedOptions, languageWords, currencySymbol)
                holder.headerAdapter = optionsHandler
                holder.itemAdapter = optionHandler
            }

            is PaymentMethodsViewHolder -> {
                holder.view.setData(paymentMethods)
            }

            is InfoCardViewHolder -> {
                holder.innerAdapter = redeemHandler
                holder.secondaryAdapter = exchangeHandler
                // The second argument is true only while no coupon is set.
                holder.bind(loyaltyProgram, coupon == null, languageWords)
            }

            is ProductImageViewHolder -> {
                holder.imageAdapter = giftHandler
                holder.bind(languageWords)
            }

            is SectionHeaderViewHolder -> {
                holder.iconStyle = couponHandler
                holder.sectionStyle = applyCouponHandler
                holder.itemStyle = removeCouponHandler
                // The second argument is true when there is no loyalty program or its prize is
                // null.
                holder.bind(coupon, loyaltyProgram?.prize == null, languageWords)
            }

            is CartPricesViewHolder -> holder.bindPrices(totalPrice, discountPrice, extraPrice, languageWords)

            is OfferViewHolder -> {
                // With no discount, the offer row sees an amount of 0.0.
                val bg = discountPrice?.amount ?: 0.0

                // Counts only products that have an empty (non-null) option list
                var bi = 0
                // Example: a product with options [] and quantity 2, one with null options and
                // quantity 5, and one with options [] and null quantity give bi = 2.
                productItems.forEach {
                    if (it.options?.isEmpty() == true) {
                        bi += it.quantity ?: 0
                    }
                }
                // True as soon as any product's discount details mark it free.
                val boo = productItems.any { it.discountDetails?.isFree == true }
                holder.bind(
                    offer,
                    bg,
                    bi,
                    boo,
                    currencySymbol
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // `entries[viewType].ordinal` equals `viewType` but throws for values outside the enum.
        // The numbered branches are tied to CartSnapshot's declaration order, so reordering that
        // enum pairs rows with the wrong holders.
        return when (CartSnapshot.entries[viewType].ordinal) {
            0 -> PriceSummaryViewHolder(
                PriceSummaryBinding.inflate(LayoutInflater.from(parent.context))
            )

            1 -> OutOfStockAlertViewHolder(
                IconTextBinding2.inflate(LayoutInflater.from(parent.context))
            )

            2 -> BrandOffersViewHolder(
                ListBinding.inflate(LayoutInflater.from(parent.context)),
                true
            )

            3 -> ProductOptionsViewHolder(
                ProductItemBinding.inflate(LayoutInflater.from(parent.context))
            )

            4 -> NestedListViewHolder(
                RecyclerTextBinding5.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            5 -> PaymentMethodsViewHolder(
                PaymentMethodsView(parent.context)
            )

            6 -> InfoCardViewHolder(
                ImageTextActionsBinding.inflate(LayoutInflater.from(parent.context))
            )

            7 -> ProductImageViewHolder(
                ProductInfoBinding2.inflate(LayoutInflater.from(parent.context))
            )

            8 -> SectionHeaderViewHolder(
                FormFieldBinding2.inflate(LayoutInflater.from(parent.context))
            )

            9 -> CartPricesViewHolder(
                CartPricesBinding.inflate(LayoutInflater.from(parent.context))
            )

            // A blank placeholder row: onBindViewHolder has no branch for this holder, so nothing
            // is ever bound to it.
            10 -> EmptyViewHolder(
                View(parent.context)
            )

            // The cart handler, words and dispatcher are read once, when the holder is created.
            // Changing those fields later does not reach offer holders that already exist.
            11 -> OfferViewHolder(
                CardItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                cartHandler,
                languageWords,
                orderItemDispatcher
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
