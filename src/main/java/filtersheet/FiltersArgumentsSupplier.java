/*
 * Supplies, on demand, one of four values taken from a filters bottom sheet fragment, with the
 * valueType given at construction deciding which. 0 gives the filter list from the fragment's
 * arguments, 1 the single_filter flag, 2 the fragment's viewModelOwner, and any other value the
 * current currency string. Nothing is cached, so each invoke reads the fragment afresh.
 */
package filtersheet;

import android.os.Build;
import android.os.Bundle;

import com.elmerio.features.store.filter.FiltersBottomSheetFragment;

import compat.FilterArgumentsCompat;
import currency.CurrencyStateFlow;

import kotlin.jvm.functions.Function0;

public final class FiltersArgumentsSupplier implements Function0 {
    public final int valueType;
    public final FiltersBottomSheetFragment fragment;

    public FiltersArgumentsSupplier(FiltersBottomSheetFragment filtersBottomSheetFragment, int valueType) {
        this.valueType = valueType;
        this.fragment = filtersBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int valueType = this.valueType;
        FiltersBottomSheetFragment filtersBottomSheetFragment = this.fragment;
        switch (valueType) {
            case 0:
                Bundle arguments = filtersBottomSheetFragment.getArguments();
                if (arguments != null) {
                    // From API 33 the list is read through FilterArgumentsCompat; older releases
                    // use the untyped getParcelableArrayList.
                    return Build.VERSION.SDK_INT >= 33 ? FilterArgumentsCompat.getFilterList(arguments) : arguments.getParcelableArrayList("filter_list");
                }
                return null;
            case 1:
                Bundle singleFilterArguments = filtersBottomSheetFragment.getArguments();
                // Missing arguments count as false.
                return Boolean.valueOf(singleFilterArguments != null ? singleFilterArguments.getBoolean("single_filter") : false);
            case 2:
                return filtersBottomSheetFragment.viewModelOwner;
            default:
                // Reached for any valueType other than 0, 1 or 2.
                return (String) ((CurrencyStateFlow) filtersBottomSheetFragment.currencyDataStore.sarFlowA.stateFlow).getValue();
        }
    }
}
