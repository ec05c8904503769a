/*
 * Binds a container layout and its ElmerioTextWithIconView child and passes both to
 * IconTextBaseBinding. There is no data to bind, so executeBindings only resets the flags.
 * invalidateAll sets bit 1 and requests a rebind, so the binding counts as pending until that pass
 * runs.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class TextIconBinding extends IconTextBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Only the child is keyed by id; the container is read from slot 0.
        viewIds.put(2131364058, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public TextIconBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout componentContainer, ElmerioTextWithIconView cartItemQty) {
        super(dataBindingComponent, view, componentContainer, cartItemQty);
    }

    public TextIconBinding(View root) {
        // Two slots: 0 for the root container and 1 for the child.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIds));
    }

    private TextIconBinding(View root, Object[] bindings) {
        // Slot 0 is passed as the container, so the root layout also serves as componentContainer.
        super(null, root, (ConstraintLayout) bindings[0], (ElmerioTextWithIconView) bindings[1]);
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
