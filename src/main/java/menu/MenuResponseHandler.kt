/*
 * Handles menu fetch results by kind: 0 unwraps a cart response and posts a cart snapshot, while
 * any other kind saves the returned categories and then posts them as loaded tabs.
 */
package menu

import androidx.lifecycle.viewModelScope

import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreCategory
import menuactions.MenuItemsLoadedAction as CartSnapshot
import menuactions.MenuTabsLoadedAction

import kotlinx.coroutines.launch

class MenuResponseHandler(private val viewModel: MenuViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                ((value as ResponseModel<*>?)?.data as CartModel?)?.let { cart ->
                    viewModel.postEvent(CartSnapshot(cart))
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST") val categories = value as ResponseListModel<StoreCategory>?
                viewModel.viewModelScope.launch {
                    // Null data becomes an empty list, so an empty category list is saved and
                    // posted rather than skipped; saving finishes before the event is posted.
                    viewModel.categoriesDataStore.saveCategories(categories?.data ?: arrayListOf())

                    viewModel.postEvent(MenuTabsLoadedAction(categories?.data ?: arrayListOf()))
                }
            }
        }
    }
}
