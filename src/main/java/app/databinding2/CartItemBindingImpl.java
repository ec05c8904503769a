/*
 * Concrete binding for a cart item row whose views are all located by view ID and handed to
 * CartItemBinding2. Nothing in the layout is bound to data: executeBindings only clears the dirty
 * flag that invalidateAll set. Its real work is finding the views once at construction.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CartItemBindingImpl extends CartItemBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363033, 1);
        sViewsWithIds.put(2131362111, 2);
        sViewsWithIds.put(2131362811, 3);
        sViewsWithIds.put(2131362847, 4);
        sViewsWithIds.put(2131364166, 5);
        sViewsWithIds.put(2131364235, 6);
    }
    public long mDirtyFlags;

    public CartItemBindingImpl(DataBindingComponent bindingComponent, View root, ElmerioIcons count0, AppCompatImageView viewIcon0, ConstraintLayout view0, ElmerioTextView viewIcon1, View moveIcon0) {
        super(bindingComponent, root, count0, viewIcon0, view0, viewIcon1, moveIcon0);
    }

    public CartItemBindingImpl(View root) {
        // There are seven slots: 0 is the root and 1 to 6 come from sViewsWithIds. Slots 1 to 5 go
        // to the superclass in order.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private CartItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[1], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[3], (ElmerioTextView) bindings[4], (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings reports true until the first
        // executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under this lock pairs with invalidateAll and hasPendingBindings, which
            // synchronize on the same monitor.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
