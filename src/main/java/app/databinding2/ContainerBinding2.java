/*
 * Binds a layout that has no variables or observed fields. The view-mapping constructor finds the
 * views listed in sViewsWithIds, passes slot 1 (the list view) to the superclass as its ViewGroup,
 * and marks the binding dirty. After that, executeBindings has nothing to copy into views and only
 * clears the dirty flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elmerio.R;

public final class ContainerBinding2 extends ContainerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.btnSubmit, 2);
    }

    public long mDirtyFlags;

    public ContainerBinding2(DataBindingComponent bindingComponent, View root, ViewGroup group) {
        super(bindingComponent, root, group);
    }

    public ContainerBinding2(View root) {
        // mapBindings fills three slots. Slot 0 is the tagged root, whose tag is cleared below,
        // and slots 1 and 2 hold the views whose ids are keyed in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ContainerBinding2(View root, Object[] bindings) {
        super(null, root, (ViewGroup) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is written while holding the lock on this, the same lock that
                // hasPendingBindings and executeBindings take. A flag set on one thread is
                // therefore seen by a check on another.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
