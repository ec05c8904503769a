/*
 * Suspends until the list-type data store emits once, then syncs the arrangeSort selector and the
 * visible list with that value: Vertical selects position 0 and any other value selects position
 * 1.
 */
package app.productscategory.events

import app.databinding2.FilterSortBinding
import app.datastore.ListType
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import kotlinx.coroutines.flow.first

internal suspend fun ProductsCategoryFragment.loadListType(binding: FilterSortBinding) = listTypeDataStore.verticalFlow().first()
    .let { listType ->
        if (listType == ListType.Vertical) {
            binding.arrangeSort.setSelectedPosition(0)
            showVerticalList()
        } else {
            binding.arrangeSort.setSelectedPosition(1)
            showHorizontalList()
        }
    }
