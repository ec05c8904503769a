/*
 * Maps the order details layout into its holder. It binds no expressions, so executeBindings only
 * clears the flags that invalidateAll set. The view constructor locates 28 slots and passes slots
 * 1 to 20 to the base in order. It then untags the root, tags it with this binding and schedules
 * the first pass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class OrderDetailsBindingImpl extends OrderDetailsBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero until invalidateAll sets 1. The constructor that takes views directly leaves it at
     * zero.
     */
    public long mDirtyFlags;

    static {
        // Slots 1 to 27 come from this table and slot 0 is the root, 28 in all, the count given to
        // mapBindings. The constructor reads only slots 0 to 20.
        sViewsWithIds.put(2131362394, 1);
        sViewsWithIds.put(2131363542, 2);
        sViewsWithIds.put(2131363188, 3);
        sViewsWithIds.put(2131362860, 4);
        sViewsWithIds.put(2131364029, 5);
        sViewsWithIds.put(2131362812, 6);
        sViewsWithIds.put(2131363951, 7);
        sViewsWithIds.put(2131363572, 8);
        sViewsWithIds.put(2131363189, 9);
        sViewsWithIds.put(2131363675, 10);
        sViewsWithIds.put(2131362883, 11);
        sViewsWithIds.put(2131364137, 12);
        sViewsWithIds.put(2131362816, 13);
        sViewsWithIds.put(2131364136, 14);
        sViewsWithIds.put(2131362102, 15);
        sViewsWithIds.put(2131362852, 16);
        sViewsWithIds.put(2131363885, 17);
        sViewsWithIds.put(2131363886, 18);
        sViewsWithIds.put(2131362813, 19);
        sViewsWithIds.put(2131364185, 20);
        sViewsWithIds.put(2131363530, 21);
        sViewsWithIds.put(2131362923, 22);
        sViewsWithIds.put(2131363936, 23);
        sViewsWithIds.put(2131364281, 24);
        sViewsWithIds.put(2131364280, 25);
        sViewsWithIds.put(2131364231, 26);
        sViewsWithIds.put(2131364131, 27);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Takes the views directly, with no mapping, no root tag and no first pass.
     */
    public OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout footerLayout, ConstraintLayout footerLayoutTwo, ConstraintLayout headerLayout, ConstraintLayout itemsNavigation, RecyclerView itemsListBill, RecyclerView statusList, RecyclerView extraList, ConstraintLayout statusHeader, ElmerioTextView statusView, ElmerioTextView taxSubtotalView, ElmerioTextView tvAddress, ElmerioTextView tvDeliveryOption, ElmerioTextView viewShipments, ElmerioTextWithIconView textWithIconView, ElmerioTextView noteView, ElmerioTextView infoView, ElmerioTextView summaryView, View dividerTotal, ElmerioWebView webView, ConstraintLayout bottomLayout) {
        super(bindingComponent, root, footerLayout, footerLayoutTwo, headerLayout, itemsNavigation, itemsListBill, statusList, extraList, statusHeader, statusView, taxSubtotalView, tvAddress, tvDeliveryOption, viewShipments, textWithIconView, noteView, infoView, summaryView, dividerTotal, webView, bottomLayout);
    }

    public OrderDetailsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 28, null, sViewsWithIds));
    }

    private OrderDetailsBindingImpl(View root, Object[] bindings) {
        // Slot n goes to the nth view parameter, so a table entry moved to another slot hands its
        // view to a different field. A mismatched type fails here with a ClassCastException.
        super(null, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (RecyclerView) bindings[5], (RecyclerView) bindings[6], (RecyclerView) bindings[7], (ConstraintLayout) bindings[8], (ElmerioTextView) bindings[9], (ElmerioTextView) bindings[10], (ElmerioTextView) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextWithIconView) bindings[14], (ElmerioTextView) bindings[15], (ElmerioTextView) bindings[16], (ElmerioTextView) bindings[17], (View) bindings[18], (ElmerioWebView) bindings[19], (ConstraintLayout) bindings[20]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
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
