/*
 * Binds an item info row whose views carry no expressions. The constructor maps eight slots,
 * passes seven views to ImageTextActionsBinding and schedules a first bind. executeBindings only
 * clears the dirty flag, so a bind pass changes no view. The actions layout in slot 2 is read only
 * into a local.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ItemInfoBinding extends ImageTextActionsBinding  {

    /**
     * Slots 1 to 7 come from these ids. Slot 0, the content layout, is the only view whose tag the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362844, 1);
        sViewsWithIds.put(2131362941, 2);
        sViewsWithIds.put(2131364000, 3);
        sViewsWithIds.put(2131363997, 4);
        sViewsWithIds.put(2131363999, 5);
        sViewsWithIds.put(2131363897, 6);
        sViewsWithIds.put(2131363994, 7);
    }
    /**
     * All bits are set at first, so pending work is reported before invalidateAll narrows the flag
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemInfoBinding(View root) {
        // Eight slots cover indexes 0 to 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private ItemInfoBinding(View root, Object[] bindings) {
        // Views are passed by position, so the slot order here must match the superclass parameter
        // order.
        super(null, root
            , (ShapeableImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ElmerioTextWithIconView) bindings[6]
            , (ElmerioTextWithIconView) bindings[7]
            , (ElmerioTextView) bindings[4]
            , (ElmerioTextView) bindings[5]
            , (ElmerioTextView) bindings[3]
            );
        ConstraintLayout actionsLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set, including the initial -1.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock is the whole pass; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
            return;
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
