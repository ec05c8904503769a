package cartactions

import androidx.lifecycle.lifecycleScope
import app.cart.CartFragmentAction
import app.cart.CartRequiredOptionsCoroutine
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.views.CartTotalView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The cart total bar's two buttons: kind 1 completes the order (required order options checked,
 * a guest asked to sign in first), kind 0 asks for a special price on the cart (a guest signs in
 * first; the login sheet goes on with it).
 */
class CartTotalLambda(
    private val fragment: CartFragment,
    private val view: CartTotalView,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            fragment.lifecycleScope.launch(block = CartRequiredOptionsCoroutine(fragment, view))
            return
        }
        fragment.sheetType = SheetType.REQUEST_PRICE
        fragment.lifecycleScope.launch {
            if (view.userDataStore.isLoggedIn().first()) CartFragmentAction(fragment, 7)()
            else fragment.showHostLoginSheet()
        }
    }
}

/** The store took the special-price request: the cart is loaded again. */
class SpecialPriceCoroutine(
    private val fragment: CartFragment,
    private val unused: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.viewModel.loadCartItem()
    }
}

/** A reference to the cart's [CartFragment.onDiscountApplied], as the conditional offer row calls it. */
class DiscountAppliedReference(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    private val receiver: Any,
    name: String,
    signature: String,
) : (com.elmerio.models.OfferModel.OfferDetails.Discount?) -> Unit {
    override fun invoke(discount: com.elmerio.models.OfferModel.OfferDetails.Discount?) =
        (receiver as CartFragment).onDiscountApplied(discount)
}
