/*
 * Resolves a lazily held ViewModelStoreOwner on each call and returns either its viewModelStore or
 * its default CreationExtras, depending on the index fixed at construction.
 */
package app.blogs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelLambda(
    private val viewModelLazy: Lazy<*>,
    private val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // Only the listed even indices return the store. Index 3, like index 30, which is even
            // but not listed, returns extras, or CreationExtras.Empty when the owner has no
            // default factory.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            else -> ((viewModelLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
