package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding with no bound variables. Its only dirty bit is 1, set by invalidateAll(), and V() just clears it,
 * so nothing is written to the views here.
 */
public final class ItemCartBinding extends IconTextBinding12 {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363587, 1);
        sViewIds.put(2131364012, 2);
    }

    public long dirtyFlags;

    public ItemCartBinding(DataBindingComponent bindingComponent, View root, ElmerioIcons iconView, ElmerioTextView text) {
        super(bindingComponent, root, iconView, text);
    }

    public ItemCartBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewIds));
    }

    private ItemCartBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps Z() from seeing a half-finished reset while it reads the
        // flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work only while a flag set by invalidateAll() has not yet been cleared by V().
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
                // Replaces the whole mask rather than OR-ing into it. Bit 1 is the only bit this
                // class ever uses.
                dirtyFlags = 1L;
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
