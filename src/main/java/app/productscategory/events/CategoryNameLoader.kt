/*
 * Looks up the name of the category with the given id and, if a name is found, sends it to the
 * parent as the title.
 */
package app.productscategory.events

import app.data.SetTitleEvent
import app.util.isNumeric
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal suspend fun ProductsCategoryFragment.loadCategoryName(categoryId: String) {
    val categories = ProductsCategoryFragment.toCategoryList(categoriesData.categoriesFlow().first())
    val matched = categories.filter { it.numId != null }
    categoryName = when {
        // Only numeric ids are matched against numId: "7" picks the first category whose numId is
        // 7, while "abc" or an id with no match gives an empty name.
        categoryId.isNumeric -> matched.firstOrNull { it.numId == categoryId.toLong() }?.name.orEmpty()
        else -> ""
    }
    delay(250)
    if (categoryName.isNotEmpty()) dispatchActionToParent(SetTitleEvent(categoryName), false)
}
