/*
 * Styles a product details layout with fixed rounded backgrounds and binds no data values. The
 * public View constructor resolves 33 view slots through mapBindings, passes slot 0 (the root) as
 * a ConstraintLayout and the other slots in a fixed order to the superclass, then tags the root
 * and calls invalidateAll(). That sets bit 1. When executeBindings() sees that bit, it applies
 * every background and the image corner radius in one pass. No variables or observed fields are
 * accepted, so invalidateAll() is the only place in this class that sets the bit again.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProductDetailsBinding8 extends ProductItemBinding {

    /**
     * Maps view ids to slots 7 to 31. Together with slot 0 (the root) and slot 32, these are the
     * slots the private constructor reads.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362968, 7);
        sViewIds.put(2131364143, 8);
        sViewIds.put(2131362815, 9);
        sViewIds.put(2131362947, 10);
        sViewIds.put(2131362949, 11);
        sViewIds.put(2131364061, 12);
        sViewIds.put(2131364187, 13);
        sViewIds.put(2131362397, 14);
        sViewIds.put(2131364053, 15);
        sViewIds.put(2131363860, 16);
        sViewIds.put(2131364050, 17);
        sViewIds.put(2131362940, 18);
        sViewIds.put(2131363953, 19);
        sViewIds.put(2131363572, 20);
        sViewIds.put(2131364083, 21);
        sViewIds.put(2131362812, 22);
        sViewIds.put(2131362111, 23);
        sViewIds.put(2131364225, 24);
        sViewIds.put(2131362904, 25);
        sViewIds.put(2131364169, 26);
        sViewIds.put(2131363356, 27);
        sViewIds.put(2131364224, 28);
        sViewIds.put(2131362967, 29);
        sViewIds.put(2131364191, 30);
        sViewIds.put(2131364176, 31);
    }

    public long dirtyFlags;

    public ProductDetailsBinding8(DataBindingComponent bindingComponent, View root, ElmerioIcons iconPrimary, ElmerioIcons iconSecondary, ElmerioIcons iconTertiary, ShapeableImageView productImage, ConstraintLayout layoutRoot, ConstraintLayout layoutBody, ConstraintLayout layoutFooter, ConstraintLayout layoutBadge, ConstraintLayout layoutActions, ConstraintLayout layoutExtra, QuantityItemView quantityView, RecyclerView recyclerView, TagView tagView, ElmerioTextWithIconView ratingWithIcon, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioTextView discountText, ElmerioTextWithIconView shippingWithIcon, ElmerioTextView oldPriceText, ElmerioTextView descriptionText, ElmerioTextWithIconView categoryWithIcon, ElmerioTextView brandText, ElmerioTextWithIconView stockWithIcon, ElmerioTextView skuText, ElmerioTextWithIconView weightWithIcon, View dividerTop, View dividerBottom) {
        super(bindingComponent, root, iconPrimary, iconSecondary, iconTertiary, productImage, layoutRoot, layoutBody, layoutFooter, layoutBadge, layoutActions, layoutExtra, quantityView, recyclerView, tagView, ratingWithIcon, titleText, subtitleText, discountText, shippingWithIcon, oldPriceText, descriptionText, categoryWithIcon, brandText, stockWithIcon, skuText, weightWithIcon, dividerTop, dividerBottom);
    }

    public ProductDetailsBinding8(View root) {
        // 33 slots reach index 32, the last slot read.
        this(root, ViewDataBinding.mapBindings(null, root, 33, null, sViewIds));
    }

    private ProductDetailsBinding8(View root, Object[] bindings) {
        // The argument order must follow the superclass parameter list. For example, slot 10
        // becomes the product image, slot 0 the root layout, and slots 31 and 32 the two dividers.
        super(null, root, (ElmerioIcons) bindings[7], (ElmerioIcons) bindings[8], (ElmerioIcons) bindings[9], (ShapeableImageView) bindings[10], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[15], (QuantityItemView) bindings[16], (RecyclerView) bindings[17], (TagView) bindings[18], (ElmerioTextWithIconView) bindings[19], (ElmerioTextView) bindings[20], (ElmerioTextView) bindings[21], (ElmerioTextView) bindings[22], (ElmerioTextWithIconView) bindings[23], (ElmerioTextView) bindings[24], (ElmerioTextView) bindings[25], (ElmerioTextWithIconView) bindings[26], (ElmerioTextView) bindings[27], (ElmerioTextWithIconView) bindings[28], (ElmerioTextView) bindings[29], (ElmerioTextWithIconView) bindings[30], (View) bindings[31], (View) bindings[32]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[32]).setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view.
        setRootTag(root);
        // Sets bit 1 so the first bind after construction applies the styles.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        // A local copy lets the views be styled outside the lock.
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps a concurrent invalidateAll() from being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 comes only from invalidateAll(), so every view below is restyled together on each full
        // rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            ElmerioIcons iconPrimaryView = this.iconPrimary;
            // Both outlined icons pass 0 as the first color and take their other color from the
            // same resource; the third icon is left unstyled.
            ViewBindingAdapters.setShapeBackground(iconPrimaryView, 0, 1.5f, getColorFromResource(iconPrimary, 2131099825), 8f, 0f, 0f, 0f, 0f);
            ElmerioIcons iconPrimaryView1 = this.iconSecondary;
            ViewBindingAdapters.setShapeBackground(iconPrimaryView1, 0, 1.5f, getColorFromResource(iconSecondary, 2131099825), 8f, 0f, 0f, 0f, 0f);
            // The product image gets corner radii instead of a shape background.
            ViewBindingAdapters.setCornerRadius(productImage, 10f, 0f, 0f);
            ConstraintLayout layoutViewFooter = this.layoutFooter;
            // The footer and the shipping label share one fill resource and the 120f value; the
            // other shapes here use 8f.
            ViewBindingAdapters.setShapeBackground(layoutViewFooter, getColorFromResource(layoutFooter, 2131099886), 0f, 0, 120f, 0f, 0f, 0f, 0f);
            ConstraintLayout layoutViewExtra = this.layoutActions;
            // The only shape here that takes two resource colors; both are resolved against the
            // actions layout itself, which the local name calls extra.
            ViewBindingAdapters.setShapeBackground(layoutViewExtra, getColorFromResource(layoutViewExtra, 2131100976), 1.5f, getColorFromResource(layoutViewExtra, 2131099695), 8f, 0f, 0f, 0f, 0f);
            TagView tagViewView = this.tagView;
            // The tag view shares the footer's fill resource but uses the 8f value.
            ViewBindingAdapters.setShapeBackground(tagViewView, getColorFromResource(tagView, 2131099886), 0f, 0, 8f, 0f, 0f, 0f, 0f);
            ElmerioTextWithIconView shippingWithIconView = this.shippingWithIcon;
            ViewBindingAdapters.setShapeBackground(shippingWithIconView, getColorFromResource(shippingWithIcon, 2131099886), 0f, 0, 120f, 0f, 0f, 0f, 0f);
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
                // Replaces the mask with 1, the only bit executeBindings() tests.
                dirtyFlags = 1L;
        }
        // Asks for a later bind instead of styling immediately.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id; this binding has no data to take.
        return false;
    }
}
