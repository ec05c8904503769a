/*
 * Concrete binding for a price summary layout. The root, slot 0, is a LinearLayout, and the layout
 * also has four PriceViews and a text view. The only work it does is drawing the container's
 * shaped background. executeBindings does this when the value 1 is in the flags, and invalidateAll
 * stores that value before requesting a rebind.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class PriceSummaryBinding2 extends PriceSummaryBinding {

    /**
     * View ids mapped to slots 1 to 5. Slot 0 is the root, found through its binding tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131364166, 1);
        VIEW_IDS.put(2131363327, 2);
        VIEW_IDS.put(2131363215, 3);
        VIEW_IDS.put(2131362477, 4);
        VIEW_IDS.put(2131363833, 5);
    }

    /**
     * Slot 0 holds the root, and the other five slots come from the id table.
     */
    public PriceSummaryBinding2(View root) {
        // collects the layout's views, indexed as in VIEW_IDS
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private PriceSummaryBinding2(View root, Object[] result) {
        // Slots are passed in the order 4, 3, 2, 0, 5, 1 to match the superclass's parameter
        // order, not index order.
        super(null, root, (PriceView) result[4], (PriceView) result[3], (PriceView) result[2],
                (LinearLayout) result[0], (PriceView) result[5], (ElmerioTextView) result[1]);
        // All bits set so that the first pass applies everything; invalidateAll() below then sets the value
        // to 1 anyway.
        this.mDirtyFlags = -1L;
        // Removes the binding tag left on this view so the tag is free once mapping is done.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Applies the single background when bit 1 is set, and otherwise only resets the flags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is the only flag tested, and invalidateAll stores exactly that value.
        if ((dirtyFlags & 1L) != 0L) {
            LinearLayout container = this.container;
            // Two colors from resources: the fill, and the color passed with 1.0F as the second
            // color argument.
            int color1 = ViewDataBinding.getColorFromResource(container, 2131100976);
            int color2 = ViewDataBinding.getColorFromResource(this.container, 2131099695);
            ViewBindingAdapters.setShapeBackground(container, color1, 1.000000f, color2, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Stores 1, which is the bit executeBindings checks, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
