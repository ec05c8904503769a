/*
 * Concrete binding built on ListWithHeaderBinding2 for a section with an icon, a header container,
 * a list and a title. It has an id table for three views, and its single constructor takes views
 * that already exist. On a binding pass its only work is to give the header container a shaped
 * background coloured from a resource.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ListSectionBinding3 extends ListWithHeaderBinding2 {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131364166, 2);
        sViewsWithIds.put(2131362828, 3);
        sViewsWithIds.put(2131363576, 4);
    }

    /**
     * invalidateAll sets bit 0x2, the bit executeBindings tests. 0 means no work is pending.
     */
    public long mDirtyFlags;

    /**
     * Does not call invalidateAll, so mDirtyFlags starts at 0 and the header gets no background
     * until invalidateAll is called.
     */
    public ListSectionBinding3(DataBindingComponent bindingComponent, View root, ElmerioIcons iconView,
            LinearLayoutCompat headerContainer, RecyclerView itemsList, ElmerioTextView titleView) {
        super(bindingComponent, root, iconView, headerContainer, itemsList, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with 0x2, the one bit this class uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so an invalidateAll that arrives
            // afterwards is kept for the next pass.
            mDirtyFlags = 0;
        }
        // For example, flags of 0x2 give 0x2 & 0x2 = 2, so the background is drawn. Flags of 0
        // skip it.
        if ((dirtyFlags & 0x2L) != 0) {
                // The field is read once, so the colour lookup and the background call act on the
                // same view.
                LinearLayoutCompat headerContainer = this.container;
                // getColorFromResource resolves the colour resource using this view's context, so
                // the colour follows that context's configuration.
                ViewBindingAdapters.setShapeBackground(headerContainer, ViewDataBinding.getColorFromResource(headerContainer, 2131100976), 0f, 0, 32f, 0f, 0f, 0f, 0f);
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
