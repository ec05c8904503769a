/*
 * Turns a list of selected filters into query parameter entries in the shared filterParams map,
 * and deletes them again when a filter is deselected. buildFilterQuery writes one or two entries
 * per filter, then falls back to a plain category id; removeFilterParams deletes the matching
 * entries and drops the filter from the caller's list by label. Both methods change the same map,
 * and buildFilterQuery returns that map itself, so callers hold a live view of it.
 */
package app.util;

import com.elmerio.models.BaseModel;

import java.util.Objects;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * Accumulates query parameters across calls; entries are only replaced or removed, never cleared,
 * so earlier selections persist until removeFilterParams drops them or a new map replaces filterParams.
 */
public final class FilterQueryBuilder {
    /**
     * Insertion-ordered, so parameters keep the order in which they were first put; putting an
     * existing key again keeps its original position.
     */
    public LinkedHashMap<String, String> filterParams = new LinkedHashMap<>();

    public final LinkedHashMap<String, String> buildFilterQuery(
            String categoryId,
            ArrayList<BaseModel.Filter> selectedFilters
    ) {
        // A null list skips straight to the category fallback; a null element in the list throws
        // NullPointerException on getSelectedValue.
        if (selectedFilters != null) {
            Iterator<BaseModel.Filter> iterator = selectedFilters.iterator();
            while (iterator.hasNext()) {
                BaseModel.Filter selectedFilter = iterator.next();
                BaseModel.Filter.Values selectedValue = selectedFilter.getSelectedValue();
                BaseModel.Filter.FilterKey key = selectedFilter.getKey();
                Integer min;
                String minValue;
                String maxValue;

                // A filter with no key is a variant: label "Size" with value "XL" yields
                // filters[variants][Size]=XL, a missing value yields an empty string, and a null
                // label gives the key filters[variants][null].
                if (key == null) {
                    Map<String, String> map = filterParams;
                    StringBuilder sb = new StringBuilder();
                    sb.append("filters[variants][");
                    sb.append(selectedFilter.getLabel());
                    sb.append("]");
                    String variantValue = selectedValue != null ? selectedValue.getValue() : null;
                    map.put(sb.toString(), variantValue != null ? variantValue : "");
                    continue;
                }
                // Category and Brand send the selected value's key, not its value; a second filter
                // of the same kind overwrites the first one's entry.
                switch (key) {
                    case Category:
                        String categoryKey = selectedValue != null ? selectedValue.getKey() : null;
                        filterParams.put("filters[category_id]", categoryKey != null ? categoryKey : "");
                        continue;
                    case Brand:
                        String brandKey = selectedValue != null ? selectedValue.getKey() : null;
                        filterParams.put("filters[brand_id]", brandKey != null ? brandKey : "");
                        continue;
                    case Price:
                        // min is the first component of the selected price as a decimal string, or
                        // empty when the price or that component is missing.
                        String minResult = (selectedFilter.getSelectedPrice() == null ||
                            (min = selectedFilter.getSelectedPrice().component1()) == null ||
                                (minValue = min.toString()) == null) ? "" : minValue;
                        filterParams.put("filters[price][min]", minResult);
                        String maxResult = "";
                        // Max stays empty when the second component is null, "*" or "undefined"
                        // (compared case-sensitively); otherwise it is parsed as a float and
                        // truncated toward zero, so "249.99" becomes "249", and text that is not a
                        // number throws NumberFormatException.
                        if (!kotlin.text.StringsKt.equals(selectedFilter.getSelectedPrice() != null ? selectedFilter.getSelectedPrice().component2() : null, "*", false) && !kotlin.text.StringsKt.equals(selectedFilter.getSelectedPrice() != null ? selectedFilter.getSelectedPrice().component2() : null, "undefined", false) && selectedFilter.getSelectedPrice() != null && (maxValue = selectedFilter.getSelectedPrice().component2()) != null ) {
                            maxResult = Integer.valueOf((int) Float.parseFloat(maxValue)).toString();
                        }
                        filterParams.put("filters[price][max]", maxResult);
                        continue;
                    case Rating:
                        filterParams.put("filters[rating]", String.valueOf(selectedFilter.getSelectedRating()));
                        continue;
                    default:
                        // Reached only for a FilterKey constant other than these four.
                        NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                        throw noWhenBranchMatchedException;
                }
            }
        }
        // The given category id is only applied when no category filter is selected.
        BaseModel.Filter filterValue = null ;
        // Only the first Category filter found matters; its presence blocks the fallback even
        // though its own entry was already written in the loop.
        if (selectedFilters != null) {
            for (BaseModel.Filter filter : selectedFilters){
                if (filter.getKey() == BaseModel.Filter.FilterKey.Category){
                    filterValue = filter;
                    break;
                }
            }
        }
        if (filterValue == null && categoryId != null) {
            filterParams.put("filters[category_id]", categoryId);
            // source_value[] is written only here and removeFilterParams never deletes it, so it
            // stays after later deselections.
            filterParams.put("source_value[]", categoryId);
        }
        // Returns the field itself, not a copy, so later calls change what earlier callers already
        // hold.
        return this.filterParams;
    }

    public final void removeFilterParams(
            ArrayList<BaseModel.Filter> mutableSelectedList,
            BaseModel.Filter selectedFilter
    ) {
        // A null filter falls into the variant branch, where string concatenation yields the key
        // filters[variants][null].
        BaseModel.Filter.FilterKey key = selectedFilter != null ? selectedFilter.getKey() : null;
        if (key == null) {
            String variantKey = "filters[variants][" + (selectedFilter != null ? selectedFilter.getLabel() : null) + "]";
            this.filterParams.remove(variantKey);
        } else {
            switch (key) {
                case Category:
                    this.filterParams.remove("filters[category_id]");
                    break;
                case Brand:
                    this.filterParams.remove("filters[brand_id]");
                    break;
                case Price:
                    this.filterParams.remove("filters[price][min]");
                    // Price owns two entries, so both are removed together.
                    this.filterParams.remove("filters[price][max]");
                    break;
                case Rating:
                    this.filterParams.remove("filters[rating]");
                    break;
                default:
                    NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                    throw noWhenBranchMatchedException;
            }
        }
        if (mutableSelectedList != null) {
            // Removes every element whose label equals the given one, null matching null, so
            // filters of other kinds sharing that label also leave the list while only this kind's
            // map entries were removed.
            mutableSelectedList.removeIf(candidate -> Objects.equals(candidate.getLabel(), selectedFilter != null ? selectedFilter.getLabel() : null));

        }
    }
}
