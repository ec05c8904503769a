/*
 * Concrete binding for the single_image layout, with no bound expressions. The constructor maps
 * the tree into two slots, gives slot 1 to the superclass as the container and schedules a pass.
 * That pass only clears the dirty flag. LayoutContainerBinding.inflate creates it on a freshly
 * inflated root.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elmerio.R;

public final class SingleImageBinding extends LayoutContainerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // layout_container is found by ID into slot 1.
        sViewsWithIds.put(R.id.layout_container, 1);
    }

    /**
     * Takes the container directly, with no tree walk, tag clearing or scheduled pass.
     */
    public SingleImageBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container) {
        super(bindingComponent, root, container);
    }

    public SingleImageBinding(View root) {
        // 2 slots: the root at 0 and the container at 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private SingleImageBinding(View root, Object[] bindings) {
        // The slot 1 view must be a ConstraintLayout or the cast throws.
        super(null, root, (ConstraintLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // With nothing to apply, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
