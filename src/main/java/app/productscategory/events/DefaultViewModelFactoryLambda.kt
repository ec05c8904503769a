/*
 * The returned lambda reads vmProducer.value only when it is called. It uses that owner's default
 * factory if the owner has one, and otherwise the fragment's own default factory.
 */
package app.productscategory.events

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

internal fun ProductsCategoryFragment.defaultViewModelFactory(
    vmProducer: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory = {
    (vmProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: defaultViewModelProviderFactory
}
