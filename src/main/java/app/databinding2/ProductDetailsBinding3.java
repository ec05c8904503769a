/*
 * Binds a checkout product details block by mapping its view tree into the slots of
 * BaseCheckoutBinding and giving several containers and the image fixed shape backgrounds and
 * corner radii. The root-view constructor maps 19 slots, stores the references, clears the tags on
 * the root and on four more views, and calls invalidateAll. The pass that follows applies all five
 * styling calls at once. There are no variables, so later passes change nothing unless
 * invalidateAll is called again.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProductDetailsBinding3 extends BaseCheckoutBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 is used, set by invalidateAll and cleared at the start of each V.
     */
    public long dirtyFlags;

    public ProductDetailsBinding3(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout layoutTop, final ConstraintLayout layoutBottom, final ShapeableImageView imageView, final ConstraintLayout layout, final RecyclerView recyclerView, final ConstraintLayout left, final ConstraintLayout right, final ElmerioTextView textProductSku, final ElmerioTextView textSubtotalLabel, final ElmerioTextView textSubtotal, final ElmerioTextWithIconView textCoupon, final ElmerioTextView textShipping, final ElmerioTextView textVat, final ElmerioTextView textDesc) {
        super(bindingComponent, root, layoutTop, layoutBottom, imageView, layout, recyclerView, left, right, textProductSku, textSubtotalLabel, textSubtotal, textCoupon, textShipping, textVat, textDesc);
    }

    public ProductDetailsBinding3(View root) {
        // 19 slots: slot 0 is the root and slots 6 to 14 come from the id table; slots 15 to 18
        // are absent from that table and are the views whose tags are cleared below; slots 1 to 5
        // are not read.
        this(root, ViewDataBinding.mapBindings(null, root, 19, null, sViewsWithIds));
    }

    private ProductDetailsBinding3(View root, Object[] bindings) {
        // Slot 0 is passed as the first view, so the root and the top layout are one view; each
        // cast depends on the slot numbers in the static table.
        super(null, root, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (ShapeableImageView) bindings[7], (ConstraintLayout) bindings[8], (RecyclerView) bindings[9], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[14], (ElmerioTextWithIconView) bindings[15], (ElmerioTextView) bindings[16], (ElmerioTextView) bindings[17], (ElmerioTextView) bindings[18]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        // Runs after the fields are stored, because the scheduled pass styles them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: right after construction the flags are 1, and 1 & 1 = 1, so all five calls run;
        // the flags are then 0 and a later pass skips them.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            // Top and bottom use no color resource and differ only in which argument positions
            // carry 8.0; ViewBindingAdapters defines what each position means.
            ViewBindingAdapters.setShapeBackground(this.layoutTop, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 8.0f, 8.0f);
            ViewBindingAdapters.setShapeBackground(this.layoutBottom, 0, 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setCornerRadius(this.imageView, 8.0f, 0.0f, 0.0f);
            // The last two calls read the same color resource in different argument positions, so
            // changing that resource changes both views.
            ViewBindingAdapters.setShapeBackground(this.layoutMiddle, 0, 1.5f, ViewDataBinding.getColorFromResource(this.layoutMiddle, 2131099886), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.layoutRight, ViewDataBinding.getColorFromResource(this.layoutRight, 2131099886), 0.0f, 0, 0.0f, 8.0f, 8.0f, 0.0f, 0.0f);
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131363898, 6);
        // With the put above, nine ids fill slots 6 to 14 in order; keep these in step with the
        // constructor casts.
        ProductDetailsBinding3.sViewsWithIds.put(2131364040, 7);
        ProductDetailsBinding3.sViewsWithIds.put(2131363551, 8);
        ProductDetailsBinding3.sViewsWithIds.put(2131363653, 9);
        ProductDetailsBinding3.sViewsWithIds.put(2131364123, 10);
        ProductDetailsBinding3.sViewsWithIds.put(2131364125, 11);
        ProductDetailsBinding3.sViewsWithIds.put(2131364172, 12);
        ProductDetailsBinding3.sViewsWithIds.put(2131363884, 13);
        ProductDetailsBinding3.sViewsWithIds.put(2131363885, 14);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }
}
