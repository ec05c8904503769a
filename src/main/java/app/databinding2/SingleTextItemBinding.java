/*
 * Concrete binding for a single-title item with no bound expressions. It finds the title by id,
 * clears the root tag and calls invalidateAll, and executeBindings only resets the dirty flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public final class SingleTextItemBinding extends SingleTextBinding2 {
    /**
     * Zero after the public view-taking constructor, which skips invalidateAll, and 1 after the
     * root-view constructor until the first rebind.
     */
    public long mDirtyFlags;
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id mapped to slot 1 is the title view that the private constructor passes to the
        // base class.
        sViewsWithIds.put(2131362847, 1);
        sViewsWithIds.put(2131364026, 2);
    }

    public SingleTextItemBinding(
        DataBindingComponent bindingComponent, View root, ElmerioTextView titleView
    ) {
        super(bindingComponent, root, titleView);
    }

    public SingleTextItemBinding(View root) {
        // Three slots: 0 for the tag-matched root, and 1 and 2 for the id-mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private SingleTextItemBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioTextView) bindings[1]);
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
