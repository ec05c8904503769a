/*
 * Handles three kinds of click on the filters bottom sheet, chosen by the action code given at
 * construction, and writes the outcome into the shared filters view model. Action 0 applies the
 * sheet: in single-filter mode it removes the filter whose label matches the first selected filter
 * from the shared list and reports that selection to the fragment's callback; otherwise it turns
 * filtering on and closes the sheet. Action 1 merges the fragment's working filterItems into the
 * shared list by label and closes. Any other action resets filterItems to a copy of the shared
 * list, rebinds the adapter and closes.
 */
package filtersheet;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import callback.FilterCallback;
import com.elmerio.features.store.filter.FiltersBottomSheetFragment;
import com.elmerio.features.store.filter.FiltersSharedViewModel;
import com.elmerio.models.BaseModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersClickListener implements View.OnClickListener {
    public final int action;
    public final FiltersBottomSheetFragment fragment;

    public FiltersClickListener(FiltersBottomSheetFragment filtersBottomSheetFragment, int action) {
        this.action = action;
        this.fragment = filtersBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        FiltersBottomSheetFragment fragment = this.fragment;
        switch (action) {
            case 0:
                if (((Boolean) fragment.singleFilterMode.getValue()).booleanValue()) {
                    FiltersSharedViewModel filtersSharedViewModel = (FiltersSharedViewModel) fragment.sharedViewModel.getValue();
                    ArrayList selectedFilters = (ArrayList) fragment.selectedFilters.getValue();
                    // Only the first selected filter is used; a null selection list leaves filter
                    // null, so the label lookup below compares against null.
                    BaseModel.Filter filter = selectedFilters != null ? (BaseModel.Filter) selectedFilters.get(0) : null;
                    filtersSharedViewModel.filteringLiveData.j(Boolean.TRUE);
                    MutableLiveData filterListLiveData = filtersSharedViewModel.filterListLiveData;
                    ArrayList currentFilters = (ArrayList) filterListLiveData.d();
                    BaseModel.Filter matchingFilter = null;
                    if (currentFilters != null) {
                        Iterator iterator = currentFilters.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object next = iterator.next();
                            // Labels are compared with areEqual, which is null-safe, so a null
                            // label matches a filter whose label is also null; the first match
                            // wins.
                            if (Intrinsics.areEqual(((BaseModel.Filter) next).getLabel(), filter != null ? filter.getLabel() : null)) {
                                matchingFilter = (BaseModel.Filter) next;
                                break;
                            }
                        }
                    }
                    BaseModel.Filter filterToRemove = matchingFilter;
                    // The list is edited and handed back to j only when a match exists; the list
                    // object itself is mutated in place rather than replaced.
                    if (filterToRemove != null) {
                        ArrayList filtersToUpdate = (ArrayList) filterListLiveData.d();
                        if (filtersToUpdate != null) {
                            filtersToUpdate.remove(filterToRemove);
                        }
                        filterListLiveData.j(filterListLiveData.d());
                    }
                    // The callback receives the first selected filter re-read from
                    // selectedFilters; this branch has no dismiss call, so the sheet stays open.
                    FilterCallback filterCallback = fragment.filterSheetHelper;
                    if (filterCallback != null) {
                        ArrayList callbackFilters = (ArrayList) fragment.selectedFilters.getValue();
                        filterCallback.invoke(callbackFilters != null ? (BaseModel.Filter) callbackFilters.get(0) : null);
                        break;
                    }
                } else {
                    ((FiltersSharedViewModel) fragment.sharedViewModel.getValue()).setFiltering(true);
                    fragment.dismissAllowingStateLoss();
                    break;
                }
                break;
            case 1:
                FiltersSharedViewModel viewModel = (FiltersSharedViewModel) fragment.sharedViewModel.getValue();
                // A null working list is treated as empty.
                ArrayList tempFilterList = fragment.filterItems;
                if (tempFilterList == null) {
                    tempFilterList = new ArrayList();
                }
                viewModel.filteringLiveData.j(Boolean.TRUE);
                MutableLiveData liveData = viewModel.filterListLiveData;
                ArrayList currentList = (ArrayList) liveData.d();
                // With nothing to merge into, the working list object itself becomes the shared
                // list, so later edits to filterItems also reach it.
                if (currentList == null || currentList.isEmpty()) {
                    liveData.j(tempFilterList);
                } else {
                    // Merge by label, one working filter at a time. Example: shared
                    // [Price(price=10)] and working [Price(price=50), Rating] end as
                    // [Price(price=50), Rating], with j called once per working filter.
                    Iterator tempIterator = tempFilterList.iterator();
                    while (tempIterator.hasNext()) {
                        BaseModel.Filter tempFilter = (BaseModel.Filter) tempIterator.next();
                        ArrayList searchList = (ArrayList) liveData.d();
                        Object found = null;
                        BaseModel.Filter existingFilter = null;
                        if (searchList != null) {
                            Iterator searchIterator = searchList.iterator();
                            while (true) {
                                if (!searchIterator.hasNext()) {
                                    break;
                                }
                                Object candidate = searchIterator.next();
                                if (Intrinsics.areEqual(((BaseModel.Filter) candidate).getLabel(), tempFilter.getLabel())) {
                                    existingFilter = (BaseModel.Filter) candidate;
                                    break;
                                }
                            }
                        }
                        // No filter with this label yet, so the working filter object is appended
                        // as is.
                        if (existingFilter == null) {
                            ArrayList addList = (ArrayList) liveData.d();
                            if (addList != null) {
                                addList.add(tempFilter);
                            }
                        } else {
                            // A match keeps its position and object identity; only the four
                            // selected-state fields are copied over, leaving its other fields
                            // untouched.
                            ArrayList updateList = (ArrayList) liveData.d();
                            if (updateList != null) {
                                Iterator updateIterator = updateList.iterator();
                                while (true) {
                                    if (!updateIterator.hasNext()) {
                                        break;
                                    }
                                    Object candidate = updateIterator.next();
                                    if (Intrinsics.areEqual(((BaseModel.Filter) candidate).getLabel(), tempFilter.getLabel())) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                BaseModel.Filter targetFilter = (BaseModel.Filter) found;
                                if (targetFilter != null) {
                                    targetFilter.setSelectedValue(tempFilter.getSelectedValue());
                                    targetFilter.setSelectedValueKey(tempFilter.getSelectedValueKey());
                                    targetFilter.setSelectedRating(tempFilter.getSelectedRating());
                                    targetFilter.setSelectedPrice(tempFilter.getSelectedPrice());
                                }
                            }
                        }
                        // The list is handed back to j after every working filter, not once at the
                        // end.
                        liveData.j(liveData.d());
                    }
                }
                fragment.dismissAllowingStateLoss();
                break;
            default:
                // A null shared list becomes an empty one.
                ArrayList filterList = (ArrayList) ((FiltersSharedViewModel) fragment.sharedViewModel.getValue()).filterListLiveData.d();
                if (filterList == null) {
                    filterList = new ArrayList();
                }
                // A new list wraps the same filter objects, so adding or removing entries in
                // filterItems leaves the shared list alone, but changing a filter's fields still
                // affects both.
                fragment.filterItems = new ArrayList(filterList);
                // The adapter is refilled from the copy using the current single-filter flag,
                // selected key and language words before the sheet closes.
                fragment.filterAdapter.setFilters(fragment.filterItems, ((Boolean) fragment.singleFilterMode.getValue()).booleanValue(), (String) fragment.selectedKey.getValue(), fragment.getLanguageWords());
                fragment.dismissAllowingStateLoss();
        }
    }
}
