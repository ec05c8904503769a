package offeractions

import app.cart.OnOffersSuccess
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.models.OfferModel

/**
 * Offer taps by [kind]; kind 4 is an offer tapped in a row of the cart: the cart shows it as it
 * shows the offers the store answers with.
 */
class OfferActionLambda(private val fragment: CartFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        val offer = argument as? OfferModel ?: return
        fragment.onActionReceived(OnOffersSuccess(arrayListOf(offer)))
    }
}
