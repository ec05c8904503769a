/*
 * Concrete binding for a list item with a main icon, a sub icon and a constraint layout, extending
 * ListItemBinding2. The constructor maps 22 slots but hands only slots 3 to 5 to the superclass,
 * and the others are not kept. Its single dirty bit is 0x2, set by invalidateAll. On each pass
 * with that bit, executeBindings sends subIcon and mainIcon to setShapeBackground with a color of
 * 0 and fixed values.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;

public final class ListItemBindingImpl extends ListItemBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Nineteen view IDs map to slots 3 to 21, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364219, 3);
        sViewsWithIds.put(2131363561, 4);
        sViewsWithIds.put(2131363237, 5);
        sViewsWithIds.put(2131364140, 6);
        sViewsWithIds.put(2131362923, 7);
        sViewsWithIds.put(2131364003, 8);
        sViewsWithIds.put(2131363374, 9);
        sViewsWithIds.put(2131364076, 10);
        sViewsWithIds.put(2131364149, 11);
        sViewsWithIds.put(2131363944, 12);
        sViewsWithIds.put(2131363894, 13);
        sViewsWithIds.put(2131363923, 14);
        sViewsWithIds.put(2131363924, 15);
        sViewsWithIds.put(2131362639, 16);
        sViewsWithIds.put(2131364145, 17);
        sViewsWithIds.put(2131364051, 18);
        sViewsWithIds.put(2131364050, 19);
        sViewsWithIds.put(2131362274, 20);
        sViewsWithIds.put(2131362225, 21);
    }

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root, ElmerioIcons subIcon0, ConstraintLayout view0, ElmerioIcons mainIcon0) {
        super(bindingComponent, root, subIcon0, view0, mainIcon0);
    }

    public ListItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 22, null, sViewsWithIds));
    }

    private ListItemBindingImpl(View root, Object[] bindings) {
        // Passes slots 3, 4 and 5 in the same order as the public constructor's subIcon0, view0
        // and mainIcon0 parameters.
        super(null, root, (ElmerioIcons) bindings[3], (ConstraintLayout) bindings[4], (ElmerioIcons) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Worked example: after invalidateAll, mDirtyFlags is 0x2, so 0x2 & 0x2 = 2 and both
        // blocks run. A value of 0x1 would skip both blocks.
        if ((dirtyFlags & 0x2L) != 0) {
                ViewBindingAdapters.setShapeBackground(this.subIcon, 0, 0.0f, 0, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                ViewBindingAdapters.setShapeBackground((ElmerioIcons) this.mainIcon, 0, 0.0f, 0, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This must be the same bit that executeBindings tests; any other value would leave
            // the icons unstyled.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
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
