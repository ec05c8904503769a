package categories.customdesign

import app.categories.LoadCustomCategories
import app.categories.LoadSideMenuElements
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.models.CustomCategoriesModel

/**
 * A tap on a side-menu entry of the custom-design categories screen: that entry alone becomes
 * the chosen one, the side menu shows it so, and its sub-categories fill the main list.
 */
class SideMenuCategoryClick(
    private val action: LoadSideMenuElements,
    private val fragment: CustomDesignCategoriesFragment
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val model = item as CustomCategoriesModel.CustomCategory
        action.categories.forEach { it.isSelected = it.id == model.id }
        fragment.subCategoriesAdapter.updateData(action.categories, action.design)
        fragment.onActionReceived(LoadCustomCategories(model.subCategories ?: arrayListOf()))
        return Unit
    }
}
