/*
 * Maps two text views from an inflated root into the base class and does no data binding. The root
 * constructor maps 3 slots, clears the root's tag, stores the binding on the root and calls
 * invalidateAll. executeBindings then only clears the mask, so a pass changes no view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public final class TwoTextBinding2 extends TwoTextBindingBase2 {
    /**
     * View ids map to slots 1 and 2, the two text views. Slot 0, the root, comes from its binding
     * tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363928, 1);
        viewIdMap.put(2131364190, 2);
    }

    public long dirtyFlags;

    public TwoTextBinding2(DataBindingComponent bindingComponent, View v, ElmerioTextView firstText, ElmerioTextView secondText) {
        // Takes the views as given without tagging or invalidating, so dirtyFlags stays 0.
        super(bindingComponent, v, firstText, secondText);
    }

    public TwoTextBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    private TwoTextBinding2(View root, Object[] bindings) {
        super(null, root, (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask under the lock is the whole pass; hasPendingBindings then reports
            // false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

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
