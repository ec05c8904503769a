/*
 * Dispatches a cart screen action to the owning CartFragment. The integer type fixed at
 * construction chooses which branch runs on each invoke. Each branch casts the untyped argument to
 * the kind it expects: coupon text, product, list, reservations, cart item id or order id. A
 * mismatched argument throws ClassCastException. Branches call the fragment's view model, open a
 * bottom sheet or navigate; type 4 also records an analytics cart update before choosing between
 * an update and a delete prompt.
 */
package app.cart

import androidx.core.os.bundleOf
import app.cart.CartItemsLoaded
import repository.CartItemsRepository
import app.cart2.CartAdapter
import com.elmerio.features.store.productOptions.ProductOptionSheetFragmentArgs
import app.util.isMenuTheme
import com.elmerio.R
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.SelectedDatesSheetFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.CartModel

/**
 * Implementing a function type lets an instance be passed wherever an (Any?) -> Unit callback is
 * expected; any type outside 0 to 6 falls to the order details branch.
 */
class CartActionLambda(
    val fragment: CartFragment,
    val type: Int
) : (Any?) -> Unit {

    // Always handles the cart item update action (type 4); the adapter is not kept
    constructor(fragment: CartFragment, adapter: CartAdapter) : this(fragment, 4)

    override fun invoke(actionData: Any?) {
        when (type) {

            0 -> {
                val coupon = actionData as String
                fragment.viewModel.applyCoupon(coupon)
            }

            1 -> {
                val item = actionData as BaseProduct
                // The copy's id is replaced with the product id, falling back to 0, while the
                // passed item keeps its own id.
                val product = item.copy()
                product.id = item.productId ?: 0L
                // Only the first offer's id is sent, and 0 is sent when there are no offers.
                fragment.viewModel.showOfferPriceQuote(product.id ?: 0L, item.allOffers?.firstOrNull()?.id ?: 0L)
            }

            2 -> {
                val list = actionData as ArrayList<*>?
                if (list != null) {
                    val productGroupSheetFragment = ProductGroupSheetFragment().apply {
                        arguments = bundleOf(
                            "consisted_products" to list,
                            "is_from_cart" to true
                        )
                    }

                    productGroupSheetFragment.show(fragment.childFragmentManager, "ProductGroupSheetFragment")
                }
            }

            3 -> {
                val reservations = actionData as ArrayList<*>
                SelectedDatesSheetFragment().apply {
                    arguments = bundleOf("reservation_list" to reservations)
                }.show(fragment.parentFragmentManager, "SelectedDatesSheetFragment")
            }

            4 -> {
                val id = actionData as Long

                // With no cart model loaded, tracking reports 0 items, a 0.0 total and an empty
                // list.
                fragment.analyticsEvents.trackCartUpdate(fragment.cartModel?.itemList?.size ?: 0, fragment.cartModel?.cartTotal?.amount ?: 0.0, fragment.cartModel?.itemList ?: arrayListOf(), fragment.currency)

                val product = when (val cartModelData = fragment.cartModel) {
                    null -> null
                    else -> {
                        when (val list = cartModelData.itemList) {
                            null -> null
                            else -> list.find { it.id == id }
                        }
                    }
                }

                val availableQuantity = product?.availableQuantity
                // For example, availableQuantity 1 opens a delete sheet, and 3 sends the current
                // quantity, notes and options back through applyCartUpdate. An item or quantity
                // that is missing sends quantity 1 with empty notes and options.
                when {
                    availableQuantity == null -> {
                        // if there is no product or the available quantity is null, check refresh layout
                        if (fragment.binding?.refreshLayout?.isRefreshing == false) {
                            // The update is skipped while refreshing, and also when binding or the
                            // layout is null, because the comparison with false then fails.
                            fragment.viewModel.applyCartUpdate(id, product?.quantity ?: 1, product?.notes ?: "", product?.selectedOptions ?: arrayListOf<Any>())
                        }
                    }

                    availableQuantity == 1 -> {
                        DeleteCartProductSheetFragment().apply {
                            // Removal is handed to the sheet as a lambda rather than performed
                            // here.
                            cartRepository = CartItemsRepository { fragment.viewModel.removeCartItem(id) }
                        }.show(fragment.childFragmentManager, "DeleteCartProductSheetFragment")
                    }

                    else -> {
                        // for other (not equal 1) available quantity, check refresh layout
                        if (fragment.binding?.refreshLayout?.isRefreshing == false) {
                            // Product is non-null here because a non-null availableQuantity could
                            // only come from a found item.
                            fragment.viewModel.applyCartUpdate(id, product.quantity ?: 1, product.notes ?: "", product.selectedOptions)
                        }
                    }
                }
            }

            5 -> {
                val product = actionData as BaseProduct
                // The sheet receives a copy whose id is the product id (0 if absent) rather than
                // the cart item id.
                fragment.openProductSheet(product.copy(id = product.productId ?: 0L, name = product.name))
            }

            6 -> {
                val product = actionData as BaseProduct

                // The passed product is changed in place: its selected quantity defaults to 1 and
                // its image list becomes a single entry built from its image field.
                product.selectedProductQuantity = product.quantity ?: 1
                product.images = arrayListOf(BaseProduct.Image(product.image))
                val productOptionsSheet = ProductOptionSheetFragment().apply {
                    setArguments(ProductOptionSheetFragmentArgs(product, false).toBundle())
                    // The chosen result is cast to CartModel, fed back to the fragment as a
                    // CartItemsLoaded action, and then the sheet closes without state-loss checks.
                    onOptionValueSelected = { cart -> fragment.onActionReceived(CartItemsLoaded(cart as CartModel, true)); dismissAllowingStateLoss() }
                }
                productOptionsSheet.show(fragment.parentFragmentManager, "ProductOptionSheetFragment")
            }

            else -> {
                val orderId = actionData as Long
                // The title comes from the orders word map under the key details and may be null.
                val title = fragment.languageWords.pages.orders["details"]
                fragment.navigate(2131361953,
                    bundleOf("arg_title" to title, "order_id" to orderId),
                    if (isMenuTheme()) 2131362714 else R.id.hostContainer
                )
            }
        }
    }
}
