/*
 * Produces the ViewModelProvider.Factory for a view model whose store owner is obtained lazily. It
 * uses the owner's own default factory when the owner offers one and otherwise falls back to the
 * fragment's default factory. The factoryType code picks a branch, but both branches run the same
 * steps, so the result for a given owner does not depend on factoryType.
 */
package filtersheet;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elmerio.features.store.filter.FiltersBottomSheetFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FiltersViewModelFactoryLambda extends Lambda implements Function0 {
    public final int factoryType;
    public final FiltersBottomSheetFragment fragment;
    /**
     * Held as Object and cast back to Lazy in invoke; the Lazy yields the ViewModelStoreOwner.
     */
    public final Object ownerLazy;

    public FiltersViewModelFactoryLambda(FiltersBottomSheetFragment filtersBottomSheetFragment, Lazy lazy, int factoryType) {
        // Arity 0, matching Function0.
        super(0);
        this.factoryType = factoryType;
        this.fragment = filtersBottomSheetFragment;
        this.ownerLazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int factoryType = this.factoryType;
        Lazy lazy = (Lazy) this.ownerLazy;
        FiltersBottomSheetFragment filtersBottomSheetFragment = this.fragment;
        switch (factoryType) {
            case 0: {
                // Reading the Lazy creates the owner on the first call if it was not yet resolved.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                // Owners that do not implement HasDefaultViewModelProviderFactory, and those
                // returning a null factory, both drop to the fragment's factory below.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory;
                }
                return filtersBottomSheetFragment.getDefaultViewModelProviderFactory();
            }
            // Any factoryType other than 0 lands here and repeats the case-0 resolution.
            default: {
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory2;
                if (factoryOwner2 != null && (defaultViewModelProviderFactory2 = factoryOwner2.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory2;
                }
                return filtersBottomSheetFragment.getDefaultViewModelProviderFactory();
            }
        }
    }
}
