/*
 * Binding for a layout with two icon views and a label, with nothing to bind. The root constructor
 * maps the three views by id into slots 1 to 3, passes them to IconTextBinding11, tags the root
 * and calls invalidateAll. That call marks the binding pending and requests a rebind;
 * executeBindings later just clears the mark.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Icon group binding. It has no bound variables, so invalidateAll, Z and V only manage one dirty bit.
 */
public final class IconGroupBinding extends IconTextBinding11  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131364144, 1);
        viewIds.put(2131364012, 2);
        viewIds.put(2131363960, 3);
    }
    // variables
    public long mDirtyFlags;

    public IconGroupBinding(View rootView,
                            ElmerioIcons icon,
                            ElmerioIcons secondaryIcon,
                            ElmerioTextView label,
                            DataBindingComponent objectBindingComponent) {

            super(rootView, icon, secondaryIcon, label, objectBindingComponent);
    }

    public IconGroupBinding(View root) {
        // Four slots: slot 0 is the root, and slots 1 to 3 are filled through viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    private IconGroupBinding(View root, Object[] bindings) {
        // Slot 1 becomes icon, slot 2 secondaryIcon and slot 3 label; no DataBindingComponent is
        // used.
        super(root, (ElmerioIcons) bindings[1], (ElmerioIcons) bindings[2], (ElmerioTextView) bindings[3], null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }
}
