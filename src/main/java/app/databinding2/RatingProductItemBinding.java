/*
 * Binds one rated product row: it shows the product's name and thumbnail from the ratingProduct
 * model, and gives the image, the middle layout and the row container outlined rounded
 * backgrounds. Construction maps 16 view slots, keeps slot 0 as its own container field, clears
 * tags, tags the root and calls invalidateAll(), which sets bit 4. In executeBindings(), the model
 * block (mask 0x5) reads the model, then its product, then the name and thumbnail with null
 * checks. The style block runs on bit 4, and the image and name are written last. Bit 4 alone
 * passes both masks, since 4 & 0x5 = 4.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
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

public final class RatingProductItemBinding extends OrderRatingBinding5 {

    /**
     * Maps view ids to slots 4 to 15 of the 16-slot array.
     */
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

    /**
     * The row root from slot 0; kept here because the superclass constructor is not given that
     * slot.
     */
    public final ConstraintLayout container;

    /**
     * Starts with all bits set. The constructor's invalidateAll() call then narrows the mask to 4.
     */
    public long dirtyFlags = -1L;

    public RatingProductItemBinding(View root) {
        // 16 slots cover indices 0 to 15, the highest one read.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewIds));
    }

    private RatingProductItemBinding(View root, Object[] bindings) {
        // The argument order must match the superclass parameters; slot 0 is not among them and is
        // stored below instead.
        super(null, root, (ElmerioIcons) bindings[4], (ShapeableImageView) bindings[3], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[5], (RecyclerView) bindings[11], (View) bindings[6], (SimpleRatingBar) bindings[8], (ElmerioTextWithIconView) bindings[15], (ElmerioTextView) bindings[10], (ElmerioTextWithIconView) bindings[14], (ElmerioTextWithIconView) bindings[13], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[9]);
        Guideline guideline = (Guideline) bindings[7];
        this.productImage.setTag(null);
        this.layoutMiddle.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view.
        setRootTag(root);
        // Narrowing to 4 here means the first bind restyles the views and loads the model data in
        // one pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
        // A null model or product leaves the name and thumbnail null, and those nulls are still
        // written below.
        OrderDetailsRating.RatingProductModel model = this.ratingProduct;
        String productName = null;
        // read product.thumbnail
        String productThumbnail = null;
        // With the mask at 4 from invalidateAll(), 4 & 0x5 = 4, so these lookups run on each full
        // rebind.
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
        // Bit 4 is only set by invalidateAll(), so these fixed backgrounds are redrawn on a full rebind and
        // not on a model change.
        if ((dirtyFlags & 0x4L) != 0) {
            ShapeableImageView productImageView = this.productImage;
            ViewBindingAdapters.setShapeBackground(productImageView, 0, 1f, getColorFromResource(productImage, 2131099825), 8f, 0f, 0f, 0f, 0f);
            ConstraintLayout containerViewMiddle = this.layoutMiddle;
            ViewBindingAdapters.setShapeBackground(containerViewMiddle, 0, 1f, getColorFromResource(layoutMiddle, 2131099825), 8f, 0f, 0f, 0f, 0f);
            ConstraintLayout containerView = this.container;
            // The container is the one shape with a resource fill as well as a resource outline
            // color; the image and middle layout pass 0 as fill.
            ViewBindingAdapters.setShapeBackground(containerView, getColorFromResource(container, 2131100976), 1f, getColorFromResource(container, 2131099695), 8f, 0f, 0f, 0f, 0f);
        }
        // Uses the same mask as the lookup block, so values read above are always written in the
        // same call.
        if ((dirtyFlags & 0x5L) != 0) {
            // The thumbnail is passed through even when null, together with a drawable loaded from
            // the image's own context.
            ViewBindingAdapters.loadImage(productImage, productThumbnail, AppCompatResources.getDrawable(productImage.getContext(), 2131231439), 0);
            TextViewBindingAdapter.setText(this.nameText, productName);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Replaces the -1 starting mask and any earlier bits with 4.
                dirtyFlags = 4L;
        }
        // Requests a later bind instead of writing the views now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so the model is not set through the generic setter.
        return false;
    }
}
