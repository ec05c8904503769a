/*
 * Finds the twelve views of an order details layout with mapBindings and passes them all to
 * OrderSummaryBinding3: a linear container, two constraint layouts and nine text views. Nothing is
 * bound from data. After the fields are set, the constructor clears the slot 0 tag, registers the
 * binding and calls invalidateAll. dirtyFlags then stays 1 until the scheduled executeBindings
 * resets it to 0.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public final class OrderDetailsBinding3 extends OrderSummaryBinding3 {

    /**
     * Id-to-slot table covering slots 1 to 11; slot 0 is not listed.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131364166, 1);
        VIEW_IDS.put(2131362916, 2);
        VIEW_IDS.put(2131362415, 3);
        VIEW_IDS.put(2131364020, 4);
        VIEW_IDS.put(2131364093, 5);
        VIEW_IDS.put(2131363947, 6);
        VIEW_IDS.put(2131364010, 7);
        VIEW_IDS.put(2131363946, 8);
        VIEW_IDS.put(2131363978, 9);
        VIEW_IDS.put(2131363945, 10);
        VIEW_IDS.put(2131363929, 11);
    }

    public OrderDetailsBinding3(
            DataBindingComponent component,
            View root,
            LinearLayoutCompat container,
            ConstraintLayout topLayout,
            ConstraintLayout bottomLayout,
            ElmerioTextView labelOne,
            ElmerioTextView labelTwo,
            ElmerioTextView labelThree,
            ElmerioTextView labelFour,
            ElmerioTextView labelFive,
            ElmerioTextView labelSix,
            ElmerioTextView labelSeven,
            ElmerioTextView labelEight,
            ElmerioTextView labelNine) {
        super(component, root, container, topLayout, bottomLayout, labelOne, labelTwo, labelThree, labelFour,
                labelFive, labelSix, labelSeven, labelEight, labelNine);
    }

    public OrderDetailsBinding3(View root) {
        // 12 slots: slot 0 plus mapped slots 1 to 11.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, VIEW_IDS));
    }

    private OrderDetailsBinding3(View root, Object[] bindings) {
        // Slots go in order 0 to 11: slot 0 is the container, slots 1 and 2 are the two layouts,
        // and slots 3 to 11 are the nine labels.
        super(null, root, (LinearLayoutCompat) bindings[0], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8], (ElmerioTextView) bindings[9], (ElmerioTextView) bindings[10], (ElmerioTextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Lets the binding be fetched back from the root view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1L is the single all-dirty bit.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expression updates any label, so clearing the flag finishes the pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
