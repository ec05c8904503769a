/*
 * Binds an order details layout with a label icon, header and content layouts, an item list, a
 * divider and four total text views, all passed to ListContentBinding. Its only work is styling.
 * After invalidateAll sets bit 0x1 and requests a rebind, executeBindings clears the flags under
 * the lock and gives the two layouts shape backgrounds whose colors come from resources. In this
 * class only invalidateAll sets a dirty bit, since no variable or observable field feeds the
 * bindings.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class OrderDetailsBinding2 extends ListContentBinding {

    /**
     * Ids for slots 2 to 9. Slots 0 and 10 are not listed, and their tags are cleared in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362875, 2);
        sViewsWithIds.put(2131363578, 3);
        sViewsWithIds.put(2131362111, 4);
        sViewsWithIds.put(2131364184, 5);
        sViewsWithIds.put(2131364183, 6);
        sViewsWithIds.put(2131363635, 7);
        sViewsWithIds.put(2131364157, 8);
        sViewsWithIds.put(2131364156, 9);
    }

    public long mDirtyFlags;

    /**
     * Forwards every view to the superclass in parameter order.
     */
    public OrderDetailsBinding2(DataBindingComponent bindingComponent, View root, ImageView ivLabelIcon,
                                ConstraintLayout clHeader, ConstraintLayout clContent,
                                RecyclerView rvItems, View vDivider, ElmerioTextView tvSubTotal,
                                ElmerioTextView tvSubTotal2OtherData, ElmerioTextView tvTotal, ElmerioTextView tvTotalOtherData) {
        super(bindingComponent, root, ivLabelIcon, clHeader, clContent, rvItems, vDivider, tvSubTotal,
                tvSubTotal2OtherData, tvTotal, tvTotalOtherData);

    }

    public OrderDetailsBinding2(View root) {
        // Eleven slots, indices 0 to 10, because the private constructor reads up to slot 10.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private OrderDetailsBinding2(View root, Object[] bindings) {
        // Slots 2 to 10 map in order to the superclass's views, from the label icon to the last
        // total text.
        super(null, root, (ImageView) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (RecyclerView) bindings[5], (View) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8], (ElmerioTextView) bindings[9], (ElmerioTextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[10]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Both backgrounds resolve their colors through getColorFromResource using each target
        // view's own context.
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; an invalidateAll arriving during the update re-marks
        // bit 0x1 for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, because the styles depend on no variable.
        if ((dirtyFlags & 0x1L) != 0) {

            // clHeader
            ViewBindingAdapters.setShapeBackground(this.topLayout, ViewDataBinding.getColorFromResource(this.topLayout, 2131099828), 1.5F, ViewDataBinding.getColorFromResource(this.topLayout, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);

            // clContent
            ViewBindingAdapters.setShapeBackground(this.contentLayout, ViewDataBinding.getColorFromResource(this.contentLayout, 2131100976), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
