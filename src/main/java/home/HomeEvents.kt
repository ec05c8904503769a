package home

import app.data.UiAction
import com.elmerio.models.HomePageModel
import com.elmerio.models.StoreCategory
import kotlinx.parcelize.Parcelize

/** The home sections arrived from the store; the home page hands them to its sections adapter. */
@Parcelize
class HomeItemsLoadedEvent(val items: ArrayList<HomePageModel>) : UiAction()

/** A category chip of the assistant bar was chosen at [state] (its position); 0 is the plain home feed. */
@Parcelize
class CategoryLoadingEvent(val state: Int, val category: StoreCategory) : UiAction()

/** The assistant bar's categories to show as chips. */
@Parcelize
class CategoriesUpdatedEvent(val categories: ArrayList<StoreCategory>) : UiAction()

/** Fetch the home sections again (from the cache while it is fresh). */
@Parcelize
class ReloadEvent : UiAction()

/** Fetch the home sections again as a swipe refresh does; [source] tells who asked. */
@Parcelize
class ReloadRequestEvent(val source: String) : UiAction()
