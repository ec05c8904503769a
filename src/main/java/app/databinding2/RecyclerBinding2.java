/*
 * Binds a layout whose only mapped child is a RecyclerView, which is passed to ListBaseBinding.
 * There are no variables, so executeBindings only clears the dirty flags. invalidateAll still
 * marks the binding dirty and requests a rebind, so hasPendingBindings reports true until that
 * pass runs.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding2 extends ListBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // The RecyclerView's id maps to slot 1; slot 0 is read as the root.
        viewIds.put(2131363548, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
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

    public RecyclerBinding2(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        super(dataBindingComponent, view, recyclerView);
    }

    public RecyclerBinding2(View root) {
        // Two slots: the root at 0 and the list at 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIds));
    }

    private RecyclerBinding2(View root, Object[] bindings) {
        // Only the list is passed up; slot 0's tag is cleared before setRootTag tags the root with
        // this binding.
        super(null, root, (RecyclerView) bindings[1]);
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
