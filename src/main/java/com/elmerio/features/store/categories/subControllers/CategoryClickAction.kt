package com.elmerio.features.store.categories.subControllers

import androidx.core.os.bundleOf
import app.productscategory.events.createProductsArgs
import com.elmerio.R
import com.elmerio.models.StoreCategory

/**
 * A tap on a leaf category of the categories tab (the categories case of the shared click
 * dispatcher): "offers" and "brands" open their own screens; any other category opens its products,
 * with its third-level children as tabs.
 */
class CategoryClickAction(val fragment: DefaultCategoriesFragment) : (StoreCategory?) -> Unit {
    override fun invoke(category: StoreCategory?) {
        // A detached fragment has no context, so the click is ignored.
        if (fragment.context == null) return
        val id = category?.id
        when {
            id == "offers" -> {
                fragment.appConfig.logDisplayCategory("offers", "\u0627\u0644\u062a\u0635\u0646\u064a\u0641\u0627\u062a")
                fragment.navigate(R.id.productsCategoryFragment, createProductsArgs(headerTitle = fragment.languageWords.blocks.header["offers"],
                    categoryId = id, languageWords = fragment.languageWords, addMargin = true))
            }
            id == "brands" -> fragment.navigate(R.id.brandsFragment, bundleOf("add_margin" to true))
            category != null -> {
                // A category with no numeric id is ignored silently.
                val numId = category.numId ?: return
                fragment.appConfig.logDisplayCategory(numId.toString(), "\u0627\u0644\u062a\u0635\u0646\u064a\u0641\u0627\u062a")
                fragment.navigate(R.id.productsCategoryFragment, createProductsArgs(headerTitle = category.name, categoryId = numId.toString(),
                    languageWords = fragment.languageWords, addMargin = true,
                    thirdLevelCategories = StoreCategory.getThirdLevelChildrenBySecondLevelId(fragment.categories, category.id)))
            }
        }
    }
}
