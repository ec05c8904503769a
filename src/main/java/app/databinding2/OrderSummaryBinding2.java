/*
 * Binds an order summary layout mapped into 23 slots, of which four go to ItemIconsBinding: a left
 * icon, two ConstraintLayouts and a right icon. On a full invalidate it gives three of those views
 * shape backgrounds. The two icons get a color argument of 0, and the content layout gets a color
 * read from a resource. invalidateAll sets bit 0x2 and requests a rebind. executeBindings takes
 * and clears the flags under the lock and styles the views only when that bit was present.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;

public final class OrderSummaryBinding2 extends ItemIconsBinding {

    /**
     * Ids for slots 4 to 22; slots 0 to 3 have no id entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364219, 4);
        sViewsWithIds.put(2131364208, 5);
        sViewsWithIds.put(2131363539, 6);
        sViewsWithIds.put(2131363237, 7);
        sViewsWithIds.put(2131363894, 8);
        sViewsWithIds.put(2131364140, 9);
        sViewsWithIds.put(2131363374, 10);
        sViewsWithIds.put(2131364076, 11);
        sViewsWithIds.put(2131364003, 12);
        sViewsWithIds.put(2131364149, 13);
        sViewsWithIds.put(2131363923, 14);
        sViewsWithIds.put(2131363924, 15);
        sViewsWithIds.put(2131363944, 16);
        sViewsWithIds.put(2131362639, 17);
        sViewsWithIds.put(2131364145, 18);
        sViewsWithIds.put(2131364051, 19);
        sViewsWithIds.put(2131364050, 20);
        sViewsWithIds.put(2131363289, 21);
        sViewsWithIds.put(2131362225, 22);
    }

    /**
     * Only bit 0x2 is ever set here, by invalidateAll.
     */
    public long mDirtyFlags;

    /**
     * Forwards views in the superclass's order: left icon, content layout, inner layout, right
     * icon.
     */
    public OrderSummaryBinding2(DataBindingComponent bindingComponent, View root, ElmerioIcons leftIcon, ConstraintLayout contentLayout, ConstraintLayout innerLayout, ElmerioIcons rightIcon) {
        super(bindingComponent, root, leftIcon, contentLayout, innerLayout, rightIcon);

    }

    public OrderSummaryBinding2(View root) {
        // 23 slots, matching indices 0 to 22 in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 23, null, sViewsWithIds));
    }

    private OrderSummaryBinding2(View root, Object[] bindings) {
        // Only slots 4 to 7 reach the superclass; slot 0 is the root whose tag is cleared next.
        super(null, root, (ElmerioIcons) bindings[4], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (ElmerioIcons) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock keeps an invalidate that races this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 2, and 2 & 2 = 2, so all three
        // backgrounds are set. A pass with flags 0 skips them.
        if ((dirtyFlags & 0x2L) != 0) {

            // leftIcon
            ViewBindingAdapters.setShapeBackground(this.leftIcon, 0, 0.0F, 0, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F);

            // contentLayout
            ViewBindingAdapters.setShapeBackground(this.contentLayout, ViewDataBinding.getColorFromResource(contentLayout, 2131100976), 0.0F, 0, 0.0F, 0.0F, 0.0F, 4.0F, 4.0F);

            // rightIcon
            ViewBindingAdapters.setShapeBackground(this.rightIcon, 0, 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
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
            mDirtyFlags = 2;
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
