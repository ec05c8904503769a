/*
 * Rebuilds the cart screen's adapter from a loaded cart. It reads the stored payment methods and
 * the loyalty login state, resets the adapter's fields from the cart and the settings, and
 * rebuilds the section list in display order, then notifies one full change. Afterwards it finds
 * the item count section and shows the saved amount on the total bar. An empty cart skips all of
 * this: the price is hidden and zero is shown as saved.
 */
package app.cart

import android.view.View
import app.cart2.CartSection
import app.data.UiAction
import app.datastore.DataStoreManager
import app.datastore.StringListTypeToken
import utils.filterOffers
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.models.OfferModel
import kotlinx.coroutines.flow.first

private suspend fun refreshCartUi(
    state: UiAction,
    fragment: CartFragment,
) {
    // The cast is unchecked, so any UiAction other than CartItemsLoaded throws ClassCastException.
    val cartItem = state as CartItemsLoaded
    // The empty path returns without touching the adapter, so its previous sections stay as they
    // were.
    if (cartItem.cartItems.itemList.isEmpty()) {
        fragment.binding?.cartTotal?.let {
            it.binding.priceView.visibility = View.GONE
        }
        fragment.binding?.cartTotal?.showSavedAmount(0.0, fragment.currency, false)
        return
    }

    val existingList = fragment.adapter
    val newItems = cartItem.cartItems.itemList
    val dataStore = fragment.paymentMethodsDataStore

    // Reads the stored payment method list once, decoded with the type from StringListTypeToken.
    val paymentList =
        dataStore.getFlowValues(
            StringListTypeToken().type,
            DataStoreManager.paymentMethods,
        ).first()

    val freeShipping = cartItem.cartItems.freeShipping
    val totalAmount = cartItem.cartItems.cartTotal
    val discountTotal = cartItem.cartItems.cartTotalBeforeDiscount
    val loyaltyItems = cartItem.cartItems.loyaltyProgram
    val couponInfo = cartItem.cartItems.coupon
    val hasCouponFeature =
        fragment.settingsManager
            .settings?.store?.storeSettings?.cartSettings?.applyCouponEnabled ?: false

    val hasLoyaltyFeature =
        if (!fragment.settingsManager.isLoyaltyEnabled) {
            false
        } else {
            // If the loyalty program or its points is null, the comparison is null != 0, which is
            // true, so the row still shows for a logged-in user.
            fragment.userDataStore.isLoggedIn().first() &&
                (
                    cartItem.cartItems.loyaltyProgram
                        ?.points?.toInt() != 0
                )
        }

    val offers = fragment.offers ?: arrayListOf()
    val hasOutOfStock = cartItem.cartItems.hasOutOfStockItem
    val analytics = fragment.analyticsEvents
    val currencyCode = fragment.currency
    val orderOptions = cartItem.cartItems.orderOptionList
    val selectedOptions = cartItem.cartItems.selectedOrderOptionList
    val extraAmount = cartItem.cartItems.optionsTotal
    val hasGift = fragment.cartModel?.gift?.enabled == true
    val isTaxIncluded =
        fragment.settingsManager
            .settings?.store?.storeSettings?.taxSettings?.taxablePricesEnabled ?: false

    with(existingList) {
        // Clearing first means each refresh builds the sections from scratch. The order of the
        // adds below is the order of the sections in items.
        items.clear()
        currencySymbol = currencyCode
        this.analyticsTracker = analytics
        productOptions = orderOptions
        this.selectedOptions = selectedOptions
        extraPrice = extraAmount
        taxIncluded = isTaxIncluded
        totalPrice = totalAmount
        discountPrice = discountTotal
        loyaltyProgram = loyaltyItems
        coupon = couponInfo
        showOutOfStockAlert = hasOutOfStock

        brandOffers = offers.filterOffers(OfferModel.OfferType.Bank)

        // Only the first active conditional offer is used. Its section goes to index 0, and a bank
        // offers section inserted later at 0 moves it down to index 1.
        offers.firstOrNull { it.type == OfferModel.OfferType.Conditional && it.details?.isActive() == true }?.let {
            offer = it
            if (!items.contains(CartSection.ConditionalOffers)) {
                // add at the top
                items.add(0, CartSection.ConditionalOffers)
            }
        }

        if (brandOffers.orEmpty().isNotEmpty()) {
            // the bank offers row shows these offers (brandOffers)
        }

        if (brandOffers.orEmpty().isNotEmpty()) {
            if (!items.contains(CartSection.BankOffers)) {
                // add at the top
                items.add(0, CartSection.BankOffers)
            }
        }

        // Item Count Item
        items.apply {
            add(CartSection.ItemCount)
        }

        // Comparing with true means a null out-of-stock flag adds no alert.
        if (hasOutOfStock == true) items.add(CartSection.OutOFStockAlert)

        // Products Items
        productItems.clear()
        productItems.addAll(newItems)
        // Each product row gets the cart's offers that target its product, so the row can offer them.
        productItems.forEach { p -> p.allOffers = offers.filterTo(arrayListOf()) { it.details?.targets?.contains(p.productId) == true } }
        // One CartItems section is added per cart item: for example, three products add three
        // entries after ItemCount.
        if (productItems.isNotEmpty()) repeat(newItems.size) { items.add(CartSection.CartItems) }

        // Order Options
        if (orderOptions.isNotEmpty()) items.add(CartSection.OrderOptions)

        // Loyalty Points Item
        if (hasLoyaltyFeature) items.add(CartSection.LoyaltyPoints)

        // Add gift
        if (hasGift) items.add(CartSection.GiftOrder)

        // Add coupon
        if (hasCouponFeature) items.add(CartSection.Coupon)

        // Cart Summary Item
        items.add(CartSection.CartSummary)

        // Payment Methods
        with(paymentMethods) {
            clear()
            addAll(paymentList)
            // Payment methods come last and appear only when the stored list is not empty.
            if (isNotEmpty()) items.add(CartSection.PaymentMethods)
        }

        notifyDataSetChanged()
    }

    val totalQuantity = cartItem.cartItems.cartItemsCount

    fragment.adapter.run {
        // Update total items quantity
        this.totalQuantity = totalQuantity

        // Find index to add count
        val index: Int =
            when {
                // For example, bank offers together with an out-of-stock alert give 2, neither
                // gives 0, and exactly one of them gives 1.
                brandOffers.orEmpty().isNotEmpty() && showOutOfStockAlert == true -> 2
                brandOffers.orEmpty().isEmpty() && showOutOfStockAlert != true -> 0
                else -> 1
            }

        // Add or update Item Count View
        items.indexOf(CartSection.ItemCount).let {
            // Because ItemCount was added during the rebuild, the found position is the one that
            // gets notified.
            if (it == -1) {
                this.items.add(index, CartSection.ItemCount)
                notifyItemInserted(index)
            } else {
                notifyItemChanged(it)
            }
        }
    }
    val totalBeforeDiscount = cartItem.cartItems.cartTotalBeforeDiscount?.amount ?: 0.00
    val totalAfterDiscount = cartItem.cartItems.cartTotal?.amount ?: 0.00
    // Missing amounts count as 0.00. For example, 120.0 before and 100.0 after gives 20.0 saved;
    // equal totals give 0.0, and the saved flag is false.
    val diffAmount = totalBeforeDiscount - totalAfterDiscount
    fragment.binding?.cartTotal?.showSavedAmount(
        diffAmount,
        fragment.currency,
        diffAmount != 0.00,
    )
}

/** The cart screen's refresh for one loaded cart, run in the screen's scope. */
class CartUiRefreshCoroutine(
    private val state: UiAction,
    private val fragment: CartFragment,
    private val unused: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshCartUi(state, fragment)
}
