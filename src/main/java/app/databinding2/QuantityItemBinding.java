/*
 * Binds a quantity row layout without any data: the root's views are mapped into four slots and
 * three are handed to QuantityRowBinding. The rest of the class only keeps a pending-rebind flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class QuantityItemBinding extends QuantityRowBinding {

    /**
     * Slots 1 to 3 are found by id; the root in slot 0 is found by its binding tag.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362401, 1);
        sViewIds.put(2131363356, 2);
        sViewIds.put(2131364069, 3);
    }

    /**
     * The start value of -1 is nonzero and so reads as pending; the constructor's invalidateAll
     * replaces it with 1, and each pass sets it back to 0.
     */
    public long dirtyFlags = -1L;

    public QuantityItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewIds));
    }

    // The views are looked up once and handed to the base constructor.
    private QuantityItemBinding(View root, Object[] bindings) {
        super(
                null,
                root,
                (ConstraintLayout) bindings[1],
                (QuantityItemView) bindings[2],
                (ElmerioTextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass once the root carries this binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Static binding – no dynamic data to push.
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
