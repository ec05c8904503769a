/*
 * Lazily reads either the view-model store or the creation extras of a store owner, chosen by a
 * fixed index, so that one class can serve as several zero-argument producers. Even indices from 0
 * to 28 return the owner's viewModelStore. Odd indices from 1 to 27, and any index the when does
 * not list, return the creation extras. No state is kept besides the lazy owner and the index.
 * Each call reads the lazy's value, so the owner is only created at the first invoke, not at
 * construction.
 */
package app.menutheme.products

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * storeOwnerLazy must yield a ViewModelStoreOwner, or every branch throws ClassCastException at
 * its cast. index is fixed for the object's lifetime and picks the branch on each call.
 */
internal class ViewModelStoreLambda(
    private val storeOwnerLazy: Lazy<*>,
    private val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Lambda(0) declares an arity of zero, matching Function0. For example, index 4 returns the
     * store, index 5 returns the extras, and index 30 or -2 falls into else and also returns the
     * extras.
     */
    override fun invoke(): Any? {
        return when(index) {
            // Store producer: returns the owner's own ViewModelStore, so view models fetched
            // through it share that owner's lifetime.
            0 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            // Owners without a default factory have no extras of their own, so the fallback CreationExtras.Empty
            // is returned instead.
            1 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            // Same store lookup as index 0; every even index up to 28 behaves alike.
            2 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            // Same extras lookup as index 1; every odd index up to 27 behaves alike.
            3 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            4 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            5 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            6 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            7 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            8 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            9 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            10 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            11 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            12 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            13 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            14 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            15 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            16 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            17 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            18 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            19 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            20 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            21 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            22 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            23 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            24 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            25 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            26 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            27 -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            // The last listed store index; from here on, any index not listed goes to the extras
            // branch below.
            28 -> (storeOwnerLazy.value as ViewModelStoreOwner).viewModelStore
            else -> (storeOwnerLazy.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
        }
    }
}
