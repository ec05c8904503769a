/*
 * Binds an item holding a container, a round-corner progress bar and a percentage text, with one
 * dirty flag and no variables. Building from a root maps it through viewIdToIndex into a four-slot
 * array, passes slots 1 to 3 to the superclass, clears slot 0's tag, tags the root and marks
 * everything dirty. Afterwards invalidateAll sets dirtyFlags to 1 and executeBindings clears it,
 * each under the object's lock.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * DataBinding class for a progress bar item.
 */
public final class ProgressItemBinding extends BaseProgressBinding {
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362952, 1);
        viewIdToIndex.put(2131363329, 2);
        viewIdToIndex.put(2131363942, 3);
    }

    /**
     * hasPendingBindings reports true exactly while this is nonzero.
     */
    public long dirtyFlags;

    public ProgressItemBinding(DataBindingComponent component, View root, ConstraintLayout container,
            RoundCornerProgressBar progressBar, ElmerioTextView percentage) {
        super(component, root, container, progressBar, percentage);
    }

    public ProgressItemBinding(View root) {
        // 4 is the array length: slot 0 plus the three table slots.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdToIndex));
    }

    private ProgressItemBinding(View root, Object[] bindings) {
        // A slot holding a view of another type throws ClassCastException here, before any tag is
        // touched.
        super(null, root, (ConstraintLayout) bindings[1], (RoundCornerProgressBar) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
