/*
 * Concrete binding that maps a single title text into its TextBinding2 base and writes nothing to
 * it. The dirty flag only records whether a pass is due: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public final class ItemTitleBindingImpl extends TextBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364026, 1);
    }

    /**
     * Builds from a ready view; the flags stay 0, so no rebind is pending until invalidateAll
     * runs.
     */
    public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, ElmerioTextView titleText) {
        super(bindingComponent, root, titleText);
    }

    public ItemTitleBindingImpl(View root) {
        // Two slots: slot 0, plus slot 1 for the title from the id map.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ItemTitleBindingImpl(View root, Object[] bindings) {
        super(null, root, (ElmerioTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts no variable id; every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
