package menuactions

import app.data.UiAction
import com.elmerio.models.CartModel
import com.elmerio.models.StoreCategory
import kotlinx.parcelize.Parcelize

/** The menu's categories arrived from the store: one tab each. */
@Parcelize
class MenuTabsLoadedAction(val tabs: ArrayList<StoreCategory>) : UiAction()

/** The cart arrived: its products fill the menu's cart bar. */
@Parcelize
class MenuItemsLoadedAction(val cart: CartModel) : UiAction()
