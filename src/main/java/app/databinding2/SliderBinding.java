/*
 * Binds a slider made of a pager indicator and a RecyclerView pager, keeping one dirty flag and
 * taking no variables. Building from a root maps it through viewIdToIndex into a three-slot array,
 * gives slot 1 to the indicator and slot 2 to the pager, clears slot 0's tag, tags the root and
 * calls invalidateAll. Later calls to invalidateAll and executeBindings set and clear the flag
 * under the object's lock.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.pagerIndicator.PagerIndicator;

/**
 * DataBinding class for slider view.
 */
public final class SliderBinding extends BasePagerBinding {
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363407, 1);
        viewIdToIndex.put(2131363237, 2);
    }

    public long dirtyFlags;

    public SliderBinding(DataBindingComponent component, View root, PagerIndicator indicator,
            RecyclerView pager) {
        super(component, root, indicator, pager);
    }

    public SliderBinding(View root) {
        // 3 is the array length: slot 0 plus the two table slots.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdToIndex));
    }

    private SliderBinding(View root, Object[] bindings) {
        super(null, root, (PagerIndicator) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Clears the pending-binding flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing else to apply, since setVariable accepts no variables and onFieldChange
            // reports no changes.
            dirtyFlags = 0;
        }
    }

    // Whether any bindings are pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the synchronized block, so requestRebind runs without holding this lock.
        requestRebind();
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
