/*
 * Binding for a layout whose root is a ConstraintLayout and which binds no values. The root
 * constructor maps two slots, passes slot 0 to BaseLayoutBinding as the layout root, clears its
 * tag, tags the root and calls invalidateAll. executeBindings only clears the flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the plain layout. There are no variables, so the dirty flag only tracks whether invalidateAll
 * has been called since the last V.
 */
public final class SimpleLayoutBinding extends BaseLayoutBinding  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The single id maps to slot 1, while the constructor reads slot 0.
        viewIds.put(2131363124, 1);
    }
    // variables
    public long mDirtyFlags;

    public SimpleLayoutBinding(DataBindingComponent objectBindingComponent,
                               View rootView,
                               ConstraintLayout layoutRoot) {

            super(objectBindingComponent, rootView, layoutRoot);
    }

    public SimpleLayoutBinding(View root) {
        // Two slots: index 0 for the root and 1 for the id above.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIds));
    }

    private SimpleLayoutBinding(View root, Object[] bindings) {
        // Slot 0 is the root view itself, so the cast requires the layout's root to be a
        // ConstraintLayout.
        super(null, root, (ConstraintLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
