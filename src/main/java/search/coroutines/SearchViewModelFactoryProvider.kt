/*
 * Acts as a function object that returns a ViewModelProvider.Factory each time it is invoked.
 */
package search.coroutines

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.elmerio.features.store.search.SearchFragment

internal class SearchViewModelFactoryProvider(
    private val fragment: SearchFragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
    private val index: Int
) : () -> ViewModelProvider.Factory {
    /**
     * For every index, the result is the lazily created owner's default factory when it provides
     * one, otherwise the fragment's own; reading lazy.value creates the owner on the first call.
     */
    override fun invoke(): ViewModelProvider.Factory = when (index) {
        0 -> (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else -> (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
