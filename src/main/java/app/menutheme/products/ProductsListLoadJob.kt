/*
 * Restarts the fragment's category paging at page 1, gives the view model that same pagination (or
 * a new empty one when there is no category), then waits 200 ms and delivers the category to the
 * fragment as a success action marked cached.
 */
package app.menutheme.products

import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.models.BaseModel
import java.util.Objects
import kotlinx.coroutines.delay

suspend fun loadProductsList(
    fragment: ProductsListRestaurantFragment
) {
    Objects.toString(fragment.productsCategory)
    val model = fragment.productsCategory
    // Restart paging from the first page
    model?.pagination?.let { pagination -> pagination.currentPage = 1 }
    fragment.createViewModel().pagination =
        (
            fragment.productsCategory?.pagination ?: BaseModel.Pagination()
        )
    delay(200L)
    fragment.onActionReceived(GetProductsListSuccess(fragment.productsCategory,true))
}
