/*
 * On each call, returns either the ViewModelStore or the creation extras of a lazily resolved
 * ViewModelStoreOwner, chosen by the fixed index.
 */
package app.veldeVo.coroutines

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even indexes yield the owner's ViewModelStore, all others its default creation extras.
class ViewModelOwnerLambda(
    private val lazy: Lazy<Any?>,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            // Only the even indexes 0 through 28 match here; 30, larger even indexes and negative
            // indexes get the extras.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            else -> (lazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
        }
    }
}
