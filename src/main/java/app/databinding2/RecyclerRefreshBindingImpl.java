/*
 * Concrete binding for a refreshable list. It maps three slots, passes slot 2 as recyclerView and
 * slot 1 as refreshLayout to RecyclerRefreshBinding2, and clears the root's binding tag. Nothing
 * is bound from data, so executeBindings only drops the flag that invalidateAll set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both child views are found by view ID, and slot 0 is the root constraint layout.
        sViewsWithIds.put(2131363747, 1);
        sViewsWithIds.put(2131363523, 2);
    }

    public RecyclerRefreshBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private RecyclerRefreshBindingImpl(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[2], (ElmerioSwipeToRefreshLayout) bindings[1]);
        // invalidateAll below replaces this value with 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings pass clears the flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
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
