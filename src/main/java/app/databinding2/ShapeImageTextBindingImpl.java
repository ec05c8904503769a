/*
 * Concrete binding that maps a shapeable image and a text into ImageTextBinding2 and writes
 * nothing to them; its dirty flag only records whether a pass is due.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ShapeImageTextBindingImpl extends ImageTextBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362825, 1);
        sViewsWithIds.put(2131363891, 2);
    }

    public ShapeImageTextBindingImpl(View root) {
        // Three slots: the ConstraintLayout in slot 0 and the two mapped ids in slots 1 and 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ShapeImageTextBindingImpl(View root, Object[] bindings) {
        super(null, root
                , (ShapeableImageView) bindings[1]
                , (ElmerioTextView) bindings[2]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones start flags become 0x1, and
        // hasPendingBindings returns true until the first pass.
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
        // No views are written; the pass only clears the flag.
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
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables; every call returns false.
        return false;
    }
}
