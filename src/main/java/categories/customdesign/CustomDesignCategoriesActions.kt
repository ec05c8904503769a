package categories.customdesign

import adapters.CategoryItemsAdapter
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.R

/**
 * One callable that does three things depending on type: 0 builds the adapter, 1 opens the search,
 * anything else asks for permissions.
 */
class CustomDesignCategoriesActions(
    private val fragment: CustomDesignCategoriesFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                return CategoryItemsAdapter(fragment.languageWords)
            }

            1 -> {
                fragment.navigate(R.id.homeSearchFragment)

            }

            else -> {
                fragment.permissionLauncher.launch(fragment.permissions)
            }
        }
        // Only type 0 returns a value the caller can use; the other branches return Unit.
        return Unit
    }

}
