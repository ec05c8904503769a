/*
 * Binds a container, an icon and a title, and has nothing to draw. executeBindings only clears the
 * dirty flags that invalidateAll set, so hasPendingBindings turns false after the first pass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconListItemBindingImpl extends IconRowBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 3 come from this table and slot 0 is the root, four in all.
        sViewsWithIds.put(2131364008, 1);
        sViewsWithIds.put(2131363980, 2);
        sViewsWithIds.put(2131363895, 3);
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
     * The base takes the root first and the binding component last, unlike the other bindings in
     * this package. The view constructor passes null for the component.
     */
    public IconListItemBindingImpl(View root, ConstraintLayout container, ElmerioIcons iconView, ElmerioTextView titleView, DataBindingComponent bindingComponent) {
        super(root, container, iconView, titleView, bindingComponent);
    }

    public IconListItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private IconListItemBindingImpl(View root, Object[] bindings) {
        // Slot 1 is passed as the container. The root at slot 0 is only untagged and then tagged
        // with this binding.
        super(root, (ConstraintLayout) bindings[1], (ElmerioIcons) bindings[2], (ElmerioTextView) bindings[3], null);
        ((View) bindings[0]).setTag(null);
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
