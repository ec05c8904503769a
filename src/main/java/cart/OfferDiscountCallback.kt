package cart

import com.elmerio.models.OfferModel

/** Told the last tier of the cart's conditional offer that the cart reached (null: none yet). */
typealias OfferDiscountCallback = (OfferModel.OfferDetails.Discount?) -> Unit
