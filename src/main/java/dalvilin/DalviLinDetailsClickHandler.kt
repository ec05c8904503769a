/*
 * Turns taps in the loyalty prize details screen into navigation. The kind is fixed when the
 * handler is built, and each call casts the untyped item to the type that kind expects, so a
 * mismatched item throws a ClassCastException. Brand taps go through navigateWithDefaults with a
 * bundle. Tag taps build arguments with createProductsArgs and then navigate to the products
 * category destination. Any other kind opens the product sheet directly.
 */
package dalvilin

import android.view.View
import androidx.core.os.bundleOf
import app.productscategory.events.createProductsArgs
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.tabLayout
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.Tag

/**
 * Item click handling inside `DalviLinDetailsFragment`, selected by [kind]:
 *  * 0 — a [Brand]: opens the brand details.
 *  * 1 — a [Tag]: opens the products list of the tag, or, without a tag, the included or
 *    excluded products (by the selected tab when the tabs are visible).
 *  * other — a [BaseProduct]: opens the product sheet.
 */
class DalviLinDetailsClickHandler(
    private val kind: Int,
    private val fragment: DalviLinDetailsFragment
) : (Any?) -> Unit {

    override fun invoke(item: Any?): Unit {
        when (kind) {
            0 -> {
                // A null item also makes this cast throw, since the target type is non-null.
                val brand = item as Brand
                // A brand whose id is null leads to no navigation at all.
                brand.id?.let {
                    // The bundle holds a fresh Brand made from the id alone, and a null name
                    // becomes an empty title.
                    val arg = Brand(it)
                    fragment.navigateWithDefaults(
                        `R`.id.action_global_fragment_brandDetails,
                        bundleOf(
                            "brand" to arg,
                            "arg_title" to arg.name.orEmpty()
                        )
                    )
                }
            }

            1 -> {
                val tag = item as Tag
                // With no context, meaning the fragment is detached, the tap is ignored.
                if (fragment.context != null) {
                    val args = if (tag != null) {
                        createProductsArgs(
                            headerTitle = tag.name,
                            tagId = tag.id,
                            tagName = tag.name,
                            languageWords = fragment.languageWords
                        )
                    } else {
                        // The header joins two translated words with a single space between them.
                        val title = "${fragment.languageWords.pages.loyaltyProgram.get("not_included")} ${fragment.languageWords.pages.orders.get("items")}"
                        val binding = fragment.binding
                        // When the tabs are hidden, the included ids are always used.
                        val ids = if (binding?.tabLayout?.visibility == View.VISIBLE) {
                            // Tab 0 shows included products, any other tab excluded ones.
                            if (binding?.tabLayout?.selectedTabPosition == 0) {
                                // A null id list becomes an empty array, so the products list
                                // opens with no ids rather than failing.
                                fragment.prizeItem.includedProductIds?.let { it.toLongArray() }
                                    ?: LongArray(0)
                            } else {
                                fragment.prizeItem.excludedProductIds?.let { it.toLongArray() }
                                    ?: LongArray(0)
                            }
                        } else {
                            fragment.prizeItem.includedProductIds?.let { it.toLongArray() }
                                ?: LongArray(0)
                        }
                        createProductsArgs(
                            headerTitle = title,
                            languageWords = fragment.languageWords,
                            productIds = ids
                        )
                    }
                    fragment.navigate(
                        `R`.id.action_global_productsCategoryFragment,
                        args,
                        `R`.id.action_global_product
                    )
                }
            }

            else -> fragment.openProductSheet(item as BaseProduct, null)
        }
    }
}
