package app.databinding2;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * DataBinding class for a list section with a header.
 */
public final class CartItemBinding extends BaseListBinding {
    /**
     * Maps view ids to indices 1 to 4; none of the maps in this package uses index 0. The map is
     * filled once, when the class is loaded.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131364166, 1);
        viewIdToIndex.put(2131362828, 2);
        viewIdToIndex.put(2131363641, 3);
        viewIdToIndex.put(2131363560, 4);
    }

    /**
     * 0 means nothing is pending; invalidateAll sets it to 1. It is read and written only inside synchronized
     * (this).
     */
    public long dirtyFlags;

    public CartItemBinding(View root, View header, RecyclerView list, ElmerioIcons actionIcon,
            ElmerioTextView title, DataBindingComponent component) {
        // The views go to BaseListBinding unchanged; this class adds only the dirty-flag handling.
        super(root, header, list, actionIcon, title, component);
    }

    // Clears the pending-binding flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // Whether any bindings are pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind is called after the lock is released, so the rebind request does not hold this
        // object's monitor.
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
