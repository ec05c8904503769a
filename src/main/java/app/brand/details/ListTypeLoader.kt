/*
 * Reads the first stored list type and sets the fragment's layout mode to true only when it is
 * Vertical. Unlike ArrangeSortLoader, it leaves the sort view untouched.
 */
package app.brand.details

import app.datastore.ListType
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import kotlinx.coroutines.flow.first

public class ListTypeLoader(
   val fragment2: BrandDetailsFragment,
) {
    public suspend fun load() {
        val store = this.fragment2.listTypeDataStore
        val vertical: Boolean =
            store.verticalFlow().first() == ListType.Vertical
        fragment2.setLayoutMode(vertical)
    }
}
