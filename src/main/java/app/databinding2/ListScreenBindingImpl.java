/*
 * Maps the list screen layout into its holder and has no expressions to bind. executeBindings only
 * clears the flags that invalidateAll set, so the single pass after construction leaves
 * hasPendingBindings false.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Slot 0 is the root and slots 1 to 9 come from the id table, 10 in all, which matches the count
 * given to mapBindings.
 */
public final class ListScreenBindingImpl extends ListScreenBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first, so pending work is reported until the constructor's invalidateAll
     * sets 1 and the first pass clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363820, 1);
        sViewsWithIds.put(2131363818, 2);
        sViewsWithIds.put(2131364166, 3);
        sViewsWithIds.put(2131362828, 4);
        sViewsWithIds.put(2131363747, 5);
        sViewsWithIds.put(2131363550, 6);
        sViewsWithIds.put(2131364226, 7);
        sViewsWithIds.put(2131362386, 8);
        sViewsWithIds.put(2131362253, 9);
    }

    public ListScreenBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private ListScreenBindingImpl(View root, Object[] bindings) {
        // Slot order differs from the base's parameter order: slot 9 is the options view, 4 the
        // icon, 6 the list, 5 the refresh layout, 3 the title and 7 the divider. Any change to the
        // table or to these indexes must keep them paired.
        super(null, root, (ElmerioTextWithIconView) bindings[9], (ElmerioIcons) bindings[4], (RecyclerView) bindings[6], (ElmerioSwipeToRefreshLayout) bindings[5], (ElmerioTextView) bindings[3], (View) bindings[7]);
        // These three are cast but not stored. A view of another type at slots 8, 2 or 1 fails
        // here with a ClassCastException.
        ConstraintLayout optionsLayout = (ConstraintLayout) bindings[8];
        Toolbar toolbar = (Toolbar) bindings[2];
        ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
