package app.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Reads the lazily resolved owner: even kinds return its ViewModelStore,
 * all other kinds return its default creation extras (or the empty extras).
 */
class ViewModelLazyAccessor<out T>(
    val lazy: Lazy<T>,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 through 28 that are even read the store; odd kinds and any kind above 28 or
        // below 0 fall through to the creation extras.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        else -> (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
