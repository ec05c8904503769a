/*
 * Returns values from a ProductsCategoryFragment on demand. invoke switches on caseIndex to do one
 * of three things: read a parcelable list or long array from the fragment's arguments, return the
 * fragment itself, or build the sort options from its language words. The keys match those written
 * by createProductsArgs, so the two must change together.
 */
package app.productscategory.events

import android.os.Build
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.ProductsCategory
import com.elmerio.models.StoreCategory

// Lazily supplies a fragment value; caseIndex selects which one.
class ArgumentsProvider(
    val fragment: ProductsCategoryFragment,
    val caseIndex: Int
) : () -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? = when (caseIndex) {
        // Arguments that are null or lack the key yield null. On API 33 and above the typed
        // overload is used, and older releases use the deprecated one.
        0 -> fragment.arguments?.run { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelableArrayList("chosen_products", BaseProduct::class.java)
                    } else {
                        getParcelableArrayList<BaseProduct>("chosen_products")
                    } }
        1 -> fragment.arguments?.run { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelableArrayList("third_level_categories", StoreCategory::class.java)
                    } else {
                        getParcelableArrayList<StoreCategory>("third_level_categories")
                    } }
        // The LongArray is copied into an ArrayList<Long>, so a caller receives a list rather than
        // the raw array.
        2 -> fragment.arguments?.run { getLongArray("product_ids")?.toCollection(ArrayList()) }
        3 -> fragment
        // Each option pairs a fixed id from 0 to 4 with a sort key and a label from the category
        // language words.
        4 -> arrayListOf(
                        ProductsCategory.SortOption(0, "ourSuggest", fragment.languageWords.pages.categories["sort_by_suggestions"]),
                        ProductsCategory.SortOption(1, "bestSell", fragment.languageWords.pages.categories["sort_by_sales"]),
                        ProductsCategory.SortOption(2, "topRated", fragment.languageWords.pages.categories["sort_by_rating"]),
                        ProductsCategory.SortOption(3, "priceFromTopToLow", fragment.languageWords.pages.categories["sort_by_price_za"]),
                        ProductsCategory.SortOption(4, "priceFromLowToTop", fragment.languageWords.pages.categories["sort_by_price_az"]),
                    )
        else -> fragment.arguments?.getBoolean("is_child") ?: false
    }
}
