/*
 * Finds one view group of an empty-state layout through mapBindings and passes it to
 * ContainerBinding as the container; there are no variables or expressions. Construction registers
 * the binding on the root and marks it dirty, and executeBindings only resets dirtyFlags to 0.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyStateBinding3 extends ContainerBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // The ids fill slots 1 and 2 of the mapBindings array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362841, 1);
        VIEW_IDS.put(2131363959, 2);
    }

    public EmptyStateBinding3(
            DataBindingComponent component,
            View root,
            ViewGroup container) {
        super(component, root, container);
    }

    public EmptyStateBinding3(View root) {
        // 3 slots: slot 0 and the two mapped from VIEW_IDS.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private EmptyStateBinding3(View root, Object[] bindings) {
        // Only slot 1 is handed to the superclass, cast to ViewGroup.
        super(null, root, (ViewGroup) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1L marks everything stale until the scheduled pass clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
