/*
 * Handles a category tap by marking only the tapped category as selected, matched by id, and
 * redrawing the list. It then forwards the tapped category's sub-categories to the fragment; the
 * action must be a SetCategoriesAction or the cast throws.
 */
package com.elmerio.controller.fragments.main.categories

import af.FragmentAction
import bg.SetCategoriesAction
import bg.SubCategoriesAction
import com.elmerio.model.CustomCategoriesModel

class CategorySelectHandler(private val action: FragmentAction,private val fragment: CategoriesFragment) : (CustomCategoriesModel.CustomCategory) -> Unit{
    override fun invoke(it: CustomCategoriesModel.CustomCategory) {


        for ( category in (action as  SetCategoriesAction).categories)
            category.selected = category.id == it.id

        // Refresh the categories list with the new selection
        fragment.subCategoriesAdapter.updateItems((action as  SetCategoriesAction).categories)
        // A null sub-category list is sent as an empty list.
        fragment.handleAction(SubCategoriesAction(it.subCategories ?: arrayListOf()))
    }
}
