/*
 * Binds a layout with two ElmerioIcons and a caption text view, passing them to IconTextBinding9
 * in the order root, left icon, right icon, caption, component. It writes nothing to the views:
 * invalidateAll sets a dirty bit and requests a rebind, and executeBindings clears it.
 * hasPendingBindings reports whether a set bit is still waiting.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconLabelBinding extends IconTextBinding9 {

    /**
     * Ids for slots 1 to 3 (left icon, right icon, caption); slot 0 is the root, found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363932, 1);
        sViewsWithIds.put(2131363933, 2);
        sViewsWithIds.put(2131362717, 3);
    }

    public long mDirtyFlags;

    public IconLabelBinding(View root, ElmerioIcons leftIcon, ElmerioIcons rightIcon, ElmerioTextView caption, DataBindingComponent bindingComponent) {
        super(root, leftIcon, rightIcon, caption, bindingComponent);
    }

    public IconLabelBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private IconLabelBinding(View root, Object[] bindings) {
        // This superclass takes the component last, so the null goes at the end.
        super(root, (ElmerioIcons) bindings[1], (ElmerioIcons) bindings[2], (ElmerioTextView) bindings[3], null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view depends on data.
            mDirtyFlags = 0;
        }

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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
