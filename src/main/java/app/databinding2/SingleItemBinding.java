/*
 * Binding with no variables for a layout whose root and one id-mapped view are located. Only the
 * root is passed on, its tag cleared before invalidating, and executeBindings just clears the
 * dirty flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class SingleItemBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131364099, 1);
    }

    public SingleItemBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }

    public SingleItemBinding(View root) {
        // Size 2 holds the root at slot 0 and the id-mapped view at slot 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private SingleItemBinding(View root, Object[] bindings) {
        // BaseBinding gets the root with count 0 and a null object, the same values the
        // three-argument constructor would forward.
        super(root, 0, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated, so clearing the flag is enough for hasPendingBindings to report
            // false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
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
