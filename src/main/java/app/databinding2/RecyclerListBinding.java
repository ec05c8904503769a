/*
 * Concrete binding for the recycler_list layout that maps the container, list and title and runs
 * no expressions. The constructor maps 3 slots, passes slot 0 as the container, 2 as the list and
 * 1 as the title, clears the container's tag, sets the root tag and calls invalidateAll;
 * executeBindings only clears the flags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class RecyclerListBinding extends ListSectionBinding  {
    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Ids go to slots 1 and 2, matching the title and list casts in the private constructor;
        // slot 0 is the container.
        VIEW_IDS.put(2131364099, 1);
        VIEW_IDS.put(2131363521, 2);
    }

    /**
     * -1 makes Z true before the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public RecyclerListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private RecyclerListBinding(View root, Object[] bindings) {
      super(null, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (ElmerioTextView) bindings[1]);
      this.container.setTag(null);
      // setRootTag must run before invalidateAll so the rebind request is attached to root.
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions, the pass just resets the flags so hasPendingBindings turns
            // false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
