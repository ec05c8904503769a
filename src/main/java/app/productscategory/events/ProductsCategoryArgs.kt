/*
 * Builds the arguments bundle for the products category screen. It resolves the header title from
 * language words, then stores the remaining parameters under fixed keys, with brand_id and
 * search_keyword always null. ArgumentsProvider reads chosen_products, third_level_categories,
 * product_ids and is_child back under these same keys.
 */
package app.productscategory.events

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import java.util.ArrayList

fun createProductsArgs(
    headerTitle: String? = null,
    categoryId: String? = null,
    setTitleByType: String? = null,
    tagId: Long? = null,
    tagName: String? = null,
    languageWords: LanguageWords,
    isChild: Boolean = false,
    chosenProducts: ArrayList<BaseProduct> = arrayListOf(),
    addMargin: Boolean = true,
    thirdLevelCategories: ArrayList<StoreCategory>? = null,
    productIds: LongArray = longArrayOf()
): Bundle {
    // Checks are applied in order, and the first match wins. For example, categoryId "offers" with
    // setTitleByType "most_sales" uses the offers header word. An unmatched type falls back to
    // headerTitle, which may be null.
    val title = when {
        categoryId == "offers" -> languageWords.blocks.header["offers"]
        setTitleByType == "latest_products" -> languageWords.blocks.home["latest_products"]
        setTitleByType == "most_sales" -> languageWords.common.titles["most_sales"]
        else -> headerTitle
    }
    // tagId and tagName are stored under separate keys.
    return bundleOf(
        "arg_title" to title,
        "item_id" to categoryId,
        "brand_id" to null,
        "search_keyword" to null,
        "showAllType" to setTitleByType,
        "tag_id" to tagId,
        "tag_name" to tagName,
        "is_child" to isChild,
        "chosen_products" to chosenProducts,
        "add_margin" to addMargin,
        "third_level_categories" to thirdLevelCategories,
        "product_ids" to productIds
    )
}
