package app.categories

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Resolves the lazily provided owner and returns its view model store for the even cases up to 28,
 * otherwise its default creation extras (or empty extras when it has no default factory).
 */
class ViewModelLazyAccessor(
    val viewModelLazy: Lazy<*>,
    val caseIndex: Int
) : Function0<Any> {
    /**
     * Even case indices from 0 to 28 cast the owner to ViewModelStoreOwner and fail with a cast
     * error if it is not one; every other index falls back to empty extras.
     */
    override fun invoke(): Any = when (caseIndex) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
        else -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
