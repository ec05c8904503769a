/*
 * Holds an option row's container, icon and title views, with no values bound into them.
 * Construction maps the views into a 3-slot array, tags the root and calls invalidateAll(). As a
 * result, hasPendingBindings() stays true from that call until the next executeBindings() zeroes
 * the flags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding with no bound variables. V() only clears the single dirty bit that invalidateAll() sets.
 */
public final class ItemOptionBinding3 extends IconLinearBinding {

    /**
     * Maps the icon's and title's view ids to slots 1 and 2.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363980, 1);
        sViewIds.put(2131364161, 2);
    }

    public long dirtyFlags;

    public ItemOptionBinding3(DataBindingComponent bindingComponent, View root, LinearLayoutCompat container, ElmerioIcons iconView, ElmerioTextView titleText) {
        super(bindingComponent, root, container, iconView, titleText);
    }

    public ItemOptionBinding3(View root) {
        // 3 slots cover the root at 0 plus the two mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewIds));
    }

    private ItemOptionBinding3(View root, Object[] bindings) {
        // Slot 0 is the root itself, used as the container, so the layout root must be a
        // LinearLayoutCompat or the cast fails.
        super(null, root, (LinearLayoutCompat) bindings[0], (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock pairs with the locked write in invalidateAll(), so neither
            // write is lost.
            dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigned rather than ORed; 1 is the only bit this class uses.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
