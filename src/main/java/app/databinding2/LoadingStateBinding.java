/*
 * Binding for a layout with no bound data. It maps the root and four id-mapped views, passes only
 * the root to BaseBinding, and keeps one dirty flag that invalidateAll sets and executeBindings
 * clears without touching any view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class LoadingStateBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131364144, 1);
        sViewsWithIds.put(2131364012, 2);
        sViewsWithIds.put(2131364079, 3);
        sViewsWithIds.put(2131363960, 4);
    }

    /**
     * Forwards the view, count and object straight to BaseBinding without mapping views or
     * invalidating.
     */
    public LoadingStateBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }

    public LoadingStateBinding(View root) {
        // Size 5 covers the root at slot 0 and the four id slots.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private LoadingStateBinding(View root, Object[] bindings) {
        super(root, 0, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings reports false afterward
            // until the next invalidateAll.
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
            this.mDirtyFlags = 1;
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
