/*
 * Concrete products-screen binding whose only data work is coloring the loading animation, while
 * it keeps two nested empty-state bindings in step with itself. invalidateAll sets flag 4,
 * invalidates both nested bindings and requests a rebind. hasPendingBindings is true if its own
 * flag or either nested binding is pending. executeBindings clears its flags, colors the animation
 * when bit 4 was set, then runs the nested bindings.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.FiltersView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductsScreenBinding extends ProductsListBinding {

    /**
     * Declares which slots host included layouts and where the included roots go in the slot
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // 19 slots: 0 to 5 for tagged views and the included roots, and 6 to 18 from VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1 includes view_empty_search_state, whose binding goes in slot 4; the next line
        // includes the same layout from slot 2 into slot 5.
        INCLUDES.setIncludes(1, new String[]{"view_empty_search_state"}, new int[]{4}, new int[]{2131558947});
        INCLUDES.setIncludes(2, new String[]{"view_empty_search_state"}, new int[]{5}, new int[]{2131558947});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363647, 6);
        VIEW_IDS.put(2131364222, 7);
        VIEW_IDS.put(2131362623, 8);
        VIEW_IDS.put(2131363141, 9);
        VIEW_IDS.put(2131363566, 10);
        VIEW_IDS.put(2131362350, 11);
        VIEW_IDS.put(2131362207, 12);
        VIEW_IDS.put(2131364099, 13);
        VIEW_IDS.put(2131363569, 14);
        VIEW_IDS.put(2131363747, 15);
        VIEW_IDS.put(2131363568, 16);
        VIEW_IDS.put(2131363693, 17);
        VIEW_IDS.put(2131363694, 18);
    }

    public ProductsScreenBinding(
            DataBindingComponent component,
            View root,
            ElmerioIcons iconView,
            ConstraintLayout headerLayout,
            AvatarCardBinding emptyState,
            AvatarCardBinding emptyStateSecondary,
            FiltersView filtersView,
            LottieAnimationView loadingView,
            ConstraintLayout contentLayout,
            ConstraintLayout listLayout,
            RecyclerView firstList,
            RecyclerView secondList,
            RecyclerView thirdList,
            ConstraintLayout footerLayout,
            CardView cardView,
            ArrangeSortView sortView,
            ElmerioSwipeToRefreshLayout refreshLayout,
            ElmerioTextView titleView,
            CustomToolbarView toolbarView) {
        super(component, root, iconView, headerLayout, emptyState, emptyStateSecondary, filtersView, loadingView,
                contentLayout, listLayout, firstList, secondList, thirdList, footerLayout, cardView, sortView,
                refreshLayout, titleView, toolbarView);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4L is the only bit this class sets; the values 1 and 2 are never set here.
            dirtyFlags = 4L;
        }
        // The nested bindings are invalidated too, so a full rebind also refreshes both empty
        // states.
        this.emptyStateSecondary.invalidateAll();
        this.emptyState.invalidateAll();
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flag, so a pending nested pass still reports true when this
        // binding itself is clean.
        if (this.emptyStateSecondary.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            // Swapping the flags under the lock keeps an invalidateAll made during this pass for
            // the next one.
            this.dirtyFlags = 0L;
        }
        // Example: right after invalidateAll, pendingFlags is 4 and 4 & 4 = 4, so the color is
        // applied; a pass with flags 0 skips it.
        if ((pendingFlags & 4L) != 0) {
            ViewBindingAdapters.setLottieColor(this.loadingView);
        }
        // The nested bindings run after this binding's own work; executePendingBindings does
        // nothing for a nested binding with no pending work.
        this.emptyStateSecondary.executePendingBindings();
        this.emptyState.executePendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
        return false;
    }
}
