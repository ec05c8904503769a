/*
 * Holds a recycler view, an auto-sizing text view and a title view for BaseRecyclerBinding, with
 * no variables and no styling. The root-view constructor maps five slots through the id table,
 * clears the root tag and calls invalidateAll. Each pass then only clears the pending flag, so
 * hasPendingBindings is true only between an invalidateAll and the next pass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class RecyclerAutoSizeBinding extends BaseRecyclerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public RecyclerAutoSizeBinding(final DataBindingComponent bindingComponent, final View root, final RecyclerView recyclerView, final ElmerioAutoTextSizeView autoSizeTextView, final ElmerioTextView titleView) {
        super(bindingComponent, root, recyclerView, autoSizeTextView, titleView);
    }

    public RecyclerAutoSizeBinding(View root) {
        // Slot 0 is the root; the id table fills slots 1 to 4, and slot 4 is not passed to the
        // base class.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RecyclerAutoSizeBinding(View root, Object[] bindings) {
        // Each cast relies on the slot numbers set in the static table.
        super(null, root, (RecyclerView) bindings[1], (ElmerioAutoTextSizeView) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one flag means the full rebind invalidateAll requests; no variable adds other bits.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag under the lock is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131364099, 1);
        // With the put above, four ids map to slots 1 to 4.
        RecyclerAutoSizeBinding.sViewsWithIds.put(2131364127, 2);
        RecyclerAutoSizeBinding.sViewsWithIds.put(2131362111, 3);
        RecyclerAutoSizeBinding.sViewsWithIds.put(2131363566, 4);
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
