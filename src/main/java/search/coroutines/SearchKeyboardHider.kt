/*
 * Waits half a second in the calling coroutine, then hides the soft keyboard from the search bar's
 * text field.
 */
package search.coroutines

import app.databinding2.ProductsListBinding
import app.util.KeyboardUtils
import kotlinx.coroutines.delay

internal class SearchKeyboardHider(private val binding: ProductsListBinding) {
    suspend fun hide() {
        delay(500L)
        KeyboardUtils.hideKeyboard(binding.toolbarView.searchBar.searchView.viewBinding.etSearch)
    }
}
