/*
 * Binds a layout whose only located view is an icon. The constructor maps the root's views, hands
 * the icon to SingleIconBinding and schedules a first rebind. With no variables, the dirty flag is
 * only a pending marker that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;

public final class IconOnlyBinding extends SingleIconBinding {

    /**
     * Maps one view id to slot 1 of the array that mapBindings fills; slot 0 holds the tagged top
     * view whose tag the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public IconOnlyBinding(DataBindingComponent component, View root, ElmerioIcons view) {
        super(component, root, view);
    }

    public IconOnlyBinding(View root) {
        // Asks mapBindings for two slots, 0 and 1: the tagged top view plus the single id entry.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private IconOnlyBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(2131364139, 1);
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
