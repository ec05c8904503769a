/*
 * Binds a form layout built around a ConstraintLayout and holds no data variables. The root is
 * mapped into eighteen slots, and slot 1 is passed to LayoutBinding as the form layout. The rebind
 * cycle only sets and clears a flag, so a rebind leaves every view as it is.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormLayoutBinding extends LayoutBinding {

    /**
     * Ids of views mapped to slots 1 to 17; slot 0 is the root, found by its binding tag.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131364219, 1);
        sViewIds.put(2131364208, 2);
        sViewIds.put(2131362868, 3);
        sViewIds.put(2131364140, 4);
        sViewIds.put(2131363894, 5);
        sViewIds.put(2131364003, 6);
        sViewIds.put(2131364149, 7);
        sViewIds.put(2131363923, 8);
        sViewIds.put(2131363924, 9);
        sViewIds.put(2131362639, 10);
        sViewIds.put(2131364145, 11);
        sViewIds.put(2131364051, 12);
        sViewIds.put(2131364050, 13);
        sViewIds.put(2131362033, 14);
        sViewIds.put(2131362393, 15);
        sViewIds.put(2131362196, 16);
        sViewIds.put(2131364019, 17);
    }

    /**
     * Pending-rebind flag: invalidateAll stores 2, executeBindings stores 0, and any nonzero value
     * counts as pending.
     */
    public long dirtyFlags;

    public FormLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout formLayout) {
        super(bindingComponent, root, formLayout);
    }

    public FormLayoutBinding(View root) {
        // Eighteen slots cover the highest id slot, 17, plus slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, sViewIds));
    }

    private FormLayoutBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root, then invalidateAll schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
