package menu

import androidx.lifecycle.viewModelScope

import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseListModel

import kotlinx.coroutines.launch

class MenuResponseHandler(private val viewModel: MenuViewModel, private val kind: Int) : kotlin.jvm.functions.Function1<ResponseListModel, Unit> {
    override fun invoke(value: ResponseListModel) {
        // Kind 0 handles cart responses; any other kind is treated as a category list.
        when (kind) {
            0 -> {
                // Only the first element is used; an empty or null list posts nothing.
                val data = value
                (data.data?.firstOrNull() as CartModel?)?.let { cart ->
                    viewModel.postEvent(CartSnapshot(cart))
                }
            }

            else -> {
                viewModel.viewModelScope.launch {
                    // Categories are saved before the event is posted; null data is saved and
                    // posted as an empty list.
                    viewModel.categoriesDataStore.saveCategories(value.data ?: arrayListOf())

                    viewModel.postEvent(ForbiddenEvent(value.data ?: arrayListOf()))
                }
            }
        }
    }
}
