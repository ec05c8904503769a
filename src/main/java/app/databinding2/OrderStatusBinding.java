/*
 * Binds a layout with a container, a list, four text views and a text-with-icon view, keeping one
 * dirty flag and accepting no variables. Building from a root runs mapBindings with the
 * viewIdToIndex table into a nine-slot array, hands slots 1 to 7 to the superclass, clears the tag
 * of the slot-0 view, tags the root and calls invalidateAll. After that, invalidateAll sets
 * dirtyFlags to 1 and executeBindings sets it back to 0, each under the object's lock.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * DataBinding class for a summary section with a list.
 */
public final class OrderStatusBinding extends BaseSummaryBinding {
    /**
     * Each entry gives the slot of the mapBindings result for one listed key; the eight entries
     * cover slots 1 to 8, and slot 0 is not listed.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363033, 1);
        viewIdToIndex.put(2131362731, 2);
        viewIdToIndex.put(2131364146, 3);
        viewIdToIndex.put(2131364033, 4);
        viewIdToIndex.put(2131364034, 5);
        viewIdToIndex.put(2131364051, 6);
        viewIdToIndex.put(2131364054, 7);
        viewIdToIndex.put(2131363551, 8);
    }

    /**
     * Cleared by V and set to 1 by invalidateAll, both under synchronized (this); Z reports whether it is
     * nonzero.
     */
    public long dirtyFlags;

    public OrderStatusBinding(DataBindingComponent component, View root, ConstraintLayout container,
            RecyclerView list, ElmerioTextView title, ElmerioTextView datetime, ElmerioTextView action,
            ElmerioTextView trackingImage, ElmerioTextWithIconView actionIcon) {
        super(component, root, container, list, title, datetime, action, trackingImage, actionIcon);
    }

    public OrderStatusBinding(View root) {
        // 9 is the array length: slot 0 plus the eight table slots.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIdToIndex));
    }

    private OrderStatusBinding(View root, Object[] bindings) {
        // Calls super directly with the cast slots in the order container 1, list 2, title 3,
        // datetime 4, action 5, trackingImage 6, actionIcon 7; a slot holding a view of another
        // type throws ClassCastException.
        super(null, root, (ConstraintLayout) bindings[1], (RecyclerView) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextWithIconView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Last step, so the flag is set and a rebind requested only after the views are passed on
        // and the root is tagged.
        invalidateAll();
    }

    // Clears the pending-binding flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // Whether any bindings are pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
