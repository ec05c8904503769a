package com.elmerio.controller.fragments.main.categories

import com.elmerio.model.CustomCategoriesModel

/**
 * A filter function to determine whether a given `CustomCategory` should be included or excluded based on its type and associated brands.
 */
object BrandCategoryFilter : (CustomCategoriesModel.CustomCategory) -> Boolean {
    override fun invoke(category: CustomCategoriesModel.CustomCategory): Boolean {
        // Only famous-brands categories with at least one brand pass; a null settings or null
        // brands list counts as empty and is excluded.
        return category.type == CustomCategoriesModel.Type.FamousBrands && !category.settings?.brands.isNullOrEmpty()
    }
}
