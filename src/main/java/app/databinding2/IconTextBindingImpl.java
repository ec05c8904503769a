/*
 * Concrete binding that maps an icon, a title and a divider from an inflated layout into its
 * IconTextBinding6 base and writes nothing to them. Its dirty flag only records whether a pass is
 * due: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconTextBindingImpl extends IconTextBinding6 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362812, 1);
        sViewsWithIds.put(2131363965, 2);
        sViewsWithIds.put(2131364223, 3);
    }

    /**
     * Only stores the given views; with no invalidateAll call the flag stays 0, so
     * hasPendingBindings returns false.
     */
    public IconTextBindingImpl(DataBindingComponent bindingComponent, View root, ElmerioIcons icons, ElmerioTextView titleText,
            View divider) {
        super(bindingComponent, root, icons, titleText, divider);
    }

    public IconTextBindingImpl(View root) {
        // Four slots: slot 0 plus the three mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private IconTextBindingImpl(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[2], (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No views are written; clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
