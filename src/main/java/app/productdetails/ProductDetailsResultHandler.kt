/*
 * Implements two one-argument callbacks in one class. Each public constructor fixes kind, flag and
 * target, and invoke casts the received value and the target to the types that kind expects. Kind
 * 0 gates checkout navigation for a product id. Kind 1 turns a rating response into a success or
 * failure state on the rating view model.
 */
package app.productdetails

import app.ralbeza.NavigateToCheckout
import app.ratingdetails.OrderRatingFailureAction
import app.ratingdetails.OrderRatingSuccessAction
import app.text.StringBuilderUtil
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ResponseModel

/** Merged one-argument callbacks; [kind] selects which one runs. */
internal class ProductDetailsResultHandler private constructor(
    private val kind: Int,
    /** Gates the navigation for kind 0; passed along with the rating for kind 1. */
    private val flag: Boolean,
    private val target: Any,
) : (Any?) -> Unit {
    constructor(fragment: ProductDetailsFragment, viaButton: Boolean) : this(0, viaButton, fragment)

    constructor(viewModel: RatingDetailsViewModel, bookmarked: Boolean) : this(1, bookmarked, viewModel)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val id = value as String
                // With flag false the id is ignored. Otherwise the second dispatch argument is the
                // current login state.
                if (flag) {
                    val fragment = target as ProductDetailsFragment
                    if (fragment.isLoggedIn()) {
                        fragment.dispatchAction(NavigateToCheckout(id, 1), true)
                    } else {
                        fragment.dispatchAction(NavigateToCheckout(id, 1), false)
                    }
                }
            }

            else -> {
                val response = value as ResponseModel<*>
                val viewModel = target as RatingDetailsViewModel
                // A null success counts as failure, and a success with null data sets no state.
                if (response.success == true) {
                    val data = response.data as OrderDetailsRating?
                    if (data != null) {
                        viewModel.setState(OrderRatingSuccessAction(data, flag))
                    }
                } else {
                    // The message comes from a BaseModel error in the data, or else from the
                    // localized login_with_correct_account word.
                    val message = (response.data as? BaseModel)?.error?.arrayErrorMessages
                        ?: StringBuilderUtil.word(viewModel.languageWords, "login_with_correct_account") as String?
                    viewModel.setState(OrderRatingFailureAction(message))
                }
            }
        }
    }
}
