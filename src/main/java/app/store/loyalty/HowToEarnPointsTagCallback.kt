/*
 * Handles a callback from the how-to-earn-points sheet. Type 0 casts its argument to a tag, opens
 * a products-by-category screen for it and closes the sheet. Any other type ignores the argument
 * and reloads the sheet's adapter with the fragment's titles.
 */
package app.store.loyalty

import app.productscategory.events.ProductsCategoryArgs
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.models.Tag

// [type] selects which of the merged callbacks runs; each expects its own argument type.
class HowToEarnPointsTagCallback(
    val fragment: HowToEarnPointsSheetFragment,
    val type: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                (value as Tag).id?.let { tagId ->
                    fragment.navigate(
                        id = 2131361962,
                        args = ProductsCategoryArgs.createProductsArgs(
                            brandId = tagId.toLong().toString(),
                            pageTitle = fragment.languageWords,
                            isFromTag = true,
                        ),
                        extras = null,
                    )
                }
                // This runs whether or not the tag had an id, so the sheet closes even when no
                // navigation happened.
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                fragment.adapter.setItems(
                    optionsData = fragment.titles
                )
            }
        }
    }
}
