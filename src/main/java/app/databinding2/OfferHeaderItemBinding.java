/*
 * Concrete binding for an offer header item. The constructor takes slot 0 from the root and the
 * OfferHeader in slot 1 by id, then passes both to the base class. Passes bind nothing:
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings clears it under the
 * lock.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.offerComponents.OfferHeader;

public final class OfferHeaderItemBinding extends OfferHeaderBindingBase {
    /**
     * A single id-only view, the OfferHeader, goes to slot 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131363814, 1);
    }

    public OfferHeaderItemBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout container, OfferHeader offerHeader) {
        super(bindingComponent, root
            , container
            , offerHeader
            );
    }

    public OfferHeaderItemBinding(View root) {
        // Two slots: 0 is the container, whose tag is reset below, and 1 is the OfferHeader.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, VIEW_IDS));
    }

    private OfferHeaderItemBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (OfferHeader) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit used, so hasPendingBindings is true until the next
                // executeBindings.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Consuming the flags is all a pass does, so afterwards hasPendingBindings reports false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields and no variables, only invalidateAll queues a pass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
