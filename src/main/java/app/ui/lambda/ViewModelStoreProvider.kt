/*
 * Resolves, by variant, either the ViewModelStore or the CreationExtras of one lazily created
 * owner, when invoked as a function.
 */
package app.ui.lambda

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(val owner: Lazy<*>, val variant: Int) : () -> Any {

    // Even variants yield the owner's ViewModelStore, all others its default creation extras
    override fun invoke(): Any =
        when (variant) {
            // Only the listed values 0 through 28 match; even values outside that range fall to
            // the else branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                (owner.value as ViewModelStoreOwner).viewModelStore

            else -> {
                // Owners without a default factory give CreationExtras.Empty.
                val value = owner.value as ViewModelStoreOwner
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
}
