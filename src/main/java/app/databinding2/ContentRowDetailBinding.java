/*
 * Finds a content row's layout, icon and two text views in an inflated layout and stores them in
 * ContentRowBinding's fields. A binding pass changes no view, so the only state is one dirty flag:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ContentRowDetailBinding extends ContentRowBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363957, 1);
        sViewsWithIds.put(2131363959, 2);
        sViewsWithIds.put(2131363958, 3);
    }

    /**
     * invalidateAll sets this to 0x1, and executeBindings resets it to 0 without testing any bit.
     */
    public long mDirtyFlags;

    /**
     * Takes views that already exist and does not call invalidateAll, so no pass is pending
     * afterwards.
     */
    public ContentRowDetailBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout,
            ElmerioIcons iconView, ElmerioTextView titleView, ElmerioTextView subtitleView) {
        super(bindingComponent, root, rootLayout, iconView, titleView, subtitleView);
    }

    public ContentRowDetailBinding(View root) {
        // Four slots, 0 to 3. Slots 1 to 3 come from the id table, and mapBindings finds slot 0
        // from its tag.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ContentRowDetailBinding(View root, Object[] bindings) {
        // Slot 0 is stored as rootLayout and its tag is cleared below. Slots 1, 2 and 3 fill the
        // icon, title and subtitle.
        super(null, root, (LinearLayout) bindings[0], (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a pass as pending. That pass only clears the flag again.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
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
