/*
 * Switches a branches screen between its two lists when one of two delivery option views is
 * tapped. The mode fixed at construction picks the side: mode 0 shows the fragment's branch
 * adapter and marks the first option selected, and any other mode shows its category adapter and
 * marks the second. Both paths then count the selected entries in the adapter they show, and they
 * enable the submit button only when at least one entry is selected.
 */
package app.branches;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BaseHomeBinding;

import com.elmerio.features.menuTheme.branches.BranchesFragment;
import com.elmerio.models.Branch;

import java.util.ArrayList;

public final class BranchSelectionClickListener implements View.OnClickListener {

    /**
     * 0 selects the branch list, and every other value falls to the default case and selects the
     * category list.
     */
    public final int mode;
    public final BaseHomeBinding binding;
    public final BranchesFragment fragment;

    public BranchSelectionClickListener(BaseHomeBinding binding, BranchesFragment fragment, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;
        switch (this.mode) {
            case 0:
                BaseHomeBinding baseHomeBinding = this.binding;
                RecyclerView recyclerView = baseHomeBinding.sliderList;
                BranchesFragment branchesFragment = this.fragment;
                recyclerView.setAdapter(branchesFragment.branchAdapter);
                baseHomeBinding.deliveryOptionFirst.updateSelection(true);
                baseHomeBinding.deliveryOptionSecond.updateSelection(false);
                baseHomeBinding.motionLayout.F();
                // Counts selected branches in one full pass, casting each entry to Branch, so
                // every item in this list must be a Branch.
                ArrayList items = branchesFragment.branchAdapter.items;
                int size = items.size();
                int selectedCount = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    if (((Branch) item).isSelected()) {
                        selectedCount++;
                    }
                }
                // With three items and none selected, the count stays 0 and submit is disabled;
                // with one selected it becomes 1 and submit is enabled.
                baseHomeBinding.submitButton.setEnabledState(selectedCount != 0);
                return;
            default:
                BaseHomeBinding secondBinding = this.binding;
                RecyclerView secondList = secondBinding.sliderList;
                BranchesFragment secondFragment = this.fragment;
                secondList.setAdapter(secondFragment.categoryAdapter);
                secondBinding.deliveryOptionSecond.updateSelection(true);
                secondBinding.deliveryOptionFirst.updateSelection(false);
                secondBinding.motionLayout.F();
                // Category items are cast to Branch as well, so this adapter must also hold Branch
                // objects.
                ArrayList secondItems = secondFragment.categoryAdapter.items;
                int secondSize = secondItems.size();
                int secondCount = 0;
                while (index < secondSize) {
                    Object item = secondItems.get(index);
                    index++;
                    if (((Branch) item).isSelected()) {
                        secondCount++;
                    }
                }
                secondBinding.submitButton.setEnabledState(secondCount != 0);
                return;
        }
    }
}
