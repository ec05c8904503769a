/*
 * Wraps a section layout that has a header and a list. The constructor takes slot 0 from the root
 * and four more views by id, and passes all five to the base class. A pass changes no view:
 * invalidateAll sets a dirty bit and requests a rebind, and executeBindings only clears that bit
 * again under the lock.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class ListItemSectionBinding extends SectionBinding {
    /**
     * Four id-only views fill slots 1 to 4; slot 0 has no entry here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362980, 1);
        VIEW_IDS.put(2131364180, 2);
        VIEW_IDS.put(2131364179, 3);
        VIEW_IDS.put(2131363545, 4);
    }

    public ListItemSectionBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout cloneSectionLayout, ConstraintLayout headLinearLayout,
            RecyclerView recyclerView, ElmerioTextView title, ElmerioTextView titleText) {
        super(bindingComponent, root, cloneSectionLayout, headLinearLayout, recyclerView, title, titleText);
    }

    public ListItemSectionBinding(View root) {
        // Five slots, indices 0 to 4, matching what the private constructor casts.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private ListItemSectionBinding(View root, Object[] bindings) {
        // The view in slot 0 becomes cloneSectionLayout, and it is also the view whose tag is
        // reset next.
        super(null, root, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (RecyclerView) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pass as pending, so hasPendingBindings returns true until
                // executeBindings runs.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags is the whole pass. Its only effect is that
        // hasPendingBindings turns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
