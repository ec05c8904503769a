/*
 * Binds an icon list header layout. The constructor maps six views by id and the root by tag, then
 * hands the six to the base class. The only binding step gives the root a shape background that
 * takes one color from a resource. invalidateAll sets the single dirty bit and requests a rebind;
 * executeBindings consumes the bit under lock and applies the background.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconListBinding2 extends ListHeaderBinding {
    /**
     * View id to slot index. The six entries fill slots 2 to 7, which become the base-class views
     * in order.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Only bit 0 is used here; it marks the background pass as pending.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131364026, 2);
        VIEW_IDS.put(2131363871, 3);
        VIEW_IDS.put(2131362838, 4);
        VIEW_IDS.put(2131362826, 5);
        VIEW_IDS.put(2131363927, 6);
        VIEW_IDS.put(2131363570, 7);
    }

    public IconListBinding2(DataBindingComponent bindingComponent, View root,
            ElmerioIcons icon, ConstraintLayout iconWithText, RecyclerView recyclerViewDropdown,
            ElmerioTextView text, ElmerioTextView title, ElmerioTextView txtTitle) {
        super(bindingComponent, root, icon, iconWithText, recyclerViewDropdown, text, title, txtTitle);
    }

    public IconListBinding2(View root) {
        // Eight slots cover indices 0 to 7. Slot 0 has no VIEW_IDS entry; its tag is reset below.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_IDS));
    }

    private IconListBinding2(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[2], (ConstraintLayout) bindings[3], (RecyclerView) bindings[4], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit that executeBindings checks, so hasPendingBindings reports
                // true until the next pass.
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
        // Taking and clearing under the lock keeps an invalidateAll that arrives during the pass
        // from being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The resource color is resolved through the root view each time this block runs.
            ViewBindingAdapters.setShapeBackground(this.root, 0, 1.5f, getColorFromResource(this.root, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields and no accepted variables, invalidateAll is the only thing that
        // queues a pass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
