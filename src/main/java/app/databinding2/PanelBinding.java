/*
 * Binds a layout whose single exposed view is a ConstraintLayout, located through
 * ViewDataBinding.mapBindings. It has no variables, observed fields or expressions. invalidateAll
 * sets bit 1 and schedules a pass, and executeBindings only clears the flags, so
 * hasPendingBindings is true from construction until that pass runs.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PanelBinding extends LayoutBinding {
    /**
     * Maps ten view ids to slots 1 through 10 of the array that mapBindings returns.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        PanelBinding.viewIds.put(2131363961, 1);
        PanelBinding.viewIds.put(2131363962, 2);
        PanelBinding.viewIds.put(2131362415, 3);
        PanelBinding.viewIds.put(2131364093, 4);
        PanelBinding.viewIds.put(2131363947, 5);
        PanelBinding.viewIds.put(2131364010, 6);
        PanelBinding.viewIds.put(2131363946, 7);
        PanelBinding.viewIds.put(2131363978, 8);
        PanelBinding.viewIds.put(2131363945, 9);
        PanelBinding.viewIds.put(2131363929, 10);
    }

    public PanelBinding(DataBindingComponent dataBindingComponent, View root, ConstraintLayout container) {
        super(dataBindingComponent, root, container);
    }

    public PanelBinding(View root) {
        // 11 is the slot count, so indices run from 0 to 10.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIds));
    }

    private PanelBinding(View root, Object[] bindings) {
        // Only slot 1 is handed on, as container. A non-ConstraintLayout view there throws
        // ClassCastException.
        super(null, root, (ConstraintLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings reports true until the scheduled pass clears it.
        invalidateAll();
    }

    @Override  // ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset under the same lock that invalidateAll uses, because nothing
            // else depends on them.
            this.dirtyFlags = 0L;
        }
    }

    @Override  // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override  // ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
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
