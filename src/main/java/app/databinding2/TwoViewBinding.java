/*
 * Binds a layout with one stored view for ViewOnlyBinding, mapping three slots through an id table
 * of two ids, with no variables or styling. The constructor clears the root tag and calls
 * invalidateAll, and each later pass only clears the pending flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

public final class TwoViewBinding extends ViewOnlyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public TwoViewBinding(final DataBindingComponent bindingComponent, final View root, final View topSideSpace) {
        super(bindingComponent, root, topSideSpace);
    }

    public TwoViewBinding(View root) {
        // Slot 0 is the root and slots 1 and 2 come from the id table; only slot 1 is kept.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private TwoViewBinding(View root, Object[] bindings) {
        // Slot 1 is passed on as the single view field.
        super(null, root, (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does, so hasPendingBindings turns false right after
            // it.
            this.dirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362989, 1);
        TwoViewBinding.sViewsWithIds.put(2131363942, 2);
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
