/*
 * Concrete binding for an offer header built from three slots: the root constraint layout, a
 * RecyclerView and an OfferHeader view, all handed to OfferHeaderBinding. Nothing is bound from
 * data, so executeBindings only clears the flag set by invalidateAll. No variables or observed
 * fields are accepted.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferHeader;

public final class OfferHeaderBindingImpl extends OfferHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found by view ID, and slot 0 is the root itself.
        sViewsWithIds.put(2131363814, 1);
        sViewsWithIds.put(2131363531, 2);
    }

    public OfferHeaderBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout timeLayout0, RecyclerView view0, OfferHeader offer0) {
        super(bindingComponent, root, timeLayout0, view0, offer0);
    }

    public OfferHeaderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private OfferHeaderBindingImpl(View root, Object[] bindings) {
        // Slot 0 is both the root and the first view handed to the superclass.
        super(null, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1], (OfferHeader) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing is enough here: with no bound expressions there is nothing to apply, only
            // pending state to drop.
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
