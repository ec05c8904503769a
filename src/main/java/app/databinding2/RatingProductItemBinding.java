package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.models.LegacyProduct;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.util.ViewBindingAdapters;

public final class RatingProductItemBinding extends OrderRatingBinding5 {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362830, 4);
        sViewIds.put(2131362951, 5);
        sViewIds.put(2131363635, 6);
        sViewIds.put(2131364208, 7);
        sViewIds.put(2131363722, 8);
        sViewIds.put(2131364078, 9);
        sViewIds.put(2131363917, 10);
        sViewIds.put(2131363516, 11);
        sViewIds.put(2131362904, 12);
        sViewIds.put(2131363954, 13);
        sViewIds.put(2131363930, 14);
        sViewIds.put(2131363866, 15);
    }

    public final ConstraintLayout container;

    /**
     * Starts with all bits set. The constructor's b0() call then narrows the mask to 4.
     */
    public long dirtyFlags = -1L;

    public RatingProductItemBinding(View root) {
        // 16 is the slot count. Slots 0 to 3 are layout views and 4 to 15 come from sViewIds, so
        // the indices read in the next constructor must stay below 16.
        this(root, i2.f_2.d0(root, 16, null, sViewIds));
    }

    private RatingProductItemBinding(View root, Object[] bindings) {
        // The array indices must match the values in sViewIds, plus slots 1 to 3 and 0. A mismatch
        // gives a ClassCastException or the wrong view.
        super(null, root, (ElmerioIcons) bindings[4], (ShapeableImageView) bindings[3], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[5], (RecyclerView) bindings[11], (View) bindings[6], (SimpleRatingBar) bindings[8], (ElmerioTextWithIconView) bindings[15], (ElmerioTextView) bindings[10], (ElmerioTextWithIconView) bindings[14], (ElmerioTextWithIconView) bindings[13], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[9], (Guideline) bindings[7]);
        this.productImage.setTag(null);
        this.layoutMiddle.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.productName.setTag(null);
        // Runs after the tags are cleared and the container field is set, so the root is
        // registered with the fields already in place.
        g0(root);
        // Marks the static style bit (4) so the first V() pass applies the backgrounds.
        b0();
    }

    @Override
    public final void V() {
        long dirtyFlags = 0;
        synchronized (this) {
                // Copies and clears the flags in one lock, so a change flagged during the view
                // writes below is kept for the next pass.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
        OrderDetailsRating.RatingProductModel model = this.ratingProduct;
        String productName = null;
        // read product.thumbnail
        String productThumbnail = null;
        // Mask 0x5 is bits 1 and 4. Name and thumbnail stay null when the model or its product is
        // null, so the views are reset rather than left stale.
        if ((dirtyFlags & 0x5L) != 0) {
            // read object.product
            LegacyProduct objectProduct = null;
            if (model != null) {
                // read object.product
                objectProduct = model.getProduct();
            }
            if (objectProduct != null) {
                // read product.name
                productName = objectProduct.getName();
                // read product.thumbnail
                productThumbnail = objectProduct.getThumbnail();
            }
        }
        // Bit 4 is only set by b0(), so these fixed backgrounds are redrawn on a full rebind and
        // not on a model change.
        if ((dirtyFlags & 0x4L) != 0) {
            ShapeableImageView productImageView = this.productImage;
            ViewBindingAdapters.setBackgroundStyle(productImageView, 0, 1f, Y(productImage, 2131099825), 8f, 0f, 0f, 0f, 0f);
            ConstraintLayout containerViewMiddle = this.layoutMiddle;
            ViewBindingAdapters.setBackgroundStyle(containerViewMiddle, 0, 1f, Y(layoutMiddle, 2131099825), 8f, 0f, 0f, 0f, 0f);
            ConstraintLayout containerView = this.container;
            ViewBindingAdapters.setBackgroundStyle(containerView, Y(container, 2131100976), 1f, Y(container, 2131099695), 8f, 0f, 0f, 0f, 0f);
        }
        // Uses the same mask as the read above, so a null name or thumbnail is always written when
        // recomputed. The image then falls back to the drawable passed as the placeholder.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.loadImage(productImage, productThumbnail, x8.l_2.t(productImage.getContext(), 2131231439), 0);
            m7.b_2.R(this.productName, productName);
        }
    }
    @Override
    public final boolean Z() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void b0() {
        synchronized (this) {
                // 4 also satisfies the 0x5 mask, so a full rebind reapplies both the styles and
                // the product data.
                dirtyFlags = 4L;
        }
        e0();
    }
}
