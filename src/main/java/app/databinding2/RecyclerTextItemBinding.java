/*
 * Concrete binding for recycler_text_item with no bound expressions. It locates the recycler and
 * title views by id, clears the root tag and marks itself dirty, and executeBindings only resets
 * that flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class RecyclerTextItemBinding extends RecyclerTextBinding4 {
    /**
     * Stays 0 for the public view-taking constructor, which never calls invalidateAll; the
     * root-view constructor sets it to 1.
     */
    public long mDirtyFlags;
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler goes to slot 1 and the title to slot 2, the order in which the private
        // constructor passes them to the base class.
        sViewsWithIds.put(2131364099, 1);
        sViewsWithIds.put(2131363579, 2);
    }

    public RecyclerTextItemBinding(
        DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ElmerioTextView titleView
    ) {
        super(bindingComponent, root, recyclerView, titleView);
    }

    public RecyclerTextItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RecyclerTextItemBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1], (ElmerioTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole rebind, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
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
