/*
 * Turns a raw response into a categories view-model state, chosen by mode. Mode 0 reads a category
 * list, caches it in a coroutine on the view-model scope, then publishes it; any other mode
 * publishes custom categories, or nothing when the response data is null.
 */
package app.categories

import androidx.lifecycle.viewModelScope
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.launch
import com.elmerio.models.StoreCategory

class CategoriesResponseHandler(
    val viewModel: CategoriesViewModel,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (mode) {
            0 -> {
                val data = response as ResponseListModel<StoreCategory>
                viewModel.viewModelScope.launch {
                    // Null data is stored and published as an empty list.
                    viewModel.categoriesDataStore.saveCategories(data.data ?: arrayListOf())
                    viewModel.setState(DefaultCategoriesSuccess(categories = data.data ?: arrayListOf()))
                }
            }
            else -> {
                (response as ResponseModel<CustomCategoriesModel>
                    ).data?.let {
                    viewModel.setState(CustomCategoriesSuccess(categoriesModel = it))
                }
            }
        }
    }
}
