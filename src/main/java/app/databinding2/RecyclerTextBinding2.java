/*
 * Concrete list binding that maps a recycler view and two text views by id and passes them to its
 * superclass. Construction clears the root tag, registers on the root and invalidates once. With
 * no variables or observed fields, executeBindings only resets the dirty bit and setVariable
 * rejects every id.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class RecyclerTextBinding2 extends AbstractListBinding {

    /**
     * Ids fill slots 1 to 4; slot 0 is the tagged root.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(2131364099, 1);
        idToIndex.put(2131364127, 2);
        idToIndex.put(2131362111, 3);
        idToIndex.put(2131363566, 4);
    }

    /**
     * Starts at 0 and becomes 1 in the constructor; hasPendingBindings is true until
     * executeBindings clears it.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public RecyclerTextBinding2(DataBindingComponent component, View view, RecyclerView recyclerView,
            ElmerioTextView titleView, ElmerioTextView subtitleView) {
        super(component, view, recyclerView, titleView, subtitleView);
    }

    public RecyclerTextBinding2(View root) {
        // Five slots: the root plus four id-mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, idToIndex));
    }

    private RecyclerTextBinding2(View root, Object[] bindings) {
        // Slots 1, 2 and 3 become the recycler view and the two text views, in that order.
        super(null, root, (RecyclerView) bindings[1], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3]);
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
