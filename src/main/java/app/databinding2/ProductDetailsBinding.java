/*
 * Concrete product-card binding. Eleven ids are mapped into slots 1 to 11 of a twelve-slot array,
 * and the constructor passes slot 1, the root at slot 0 and slots 2 to 8 to the superclass fields
 * in declaration order. After clearing the root tag and registering on the root, it invalidates
 * once. executeBindings then only clears the bit, because nothing is bound to data.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProductDetailsBinding extends ProductCardBinding {

    /**
     * Slot number for each view id; slot 0 is kept for the tagged root.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(2131363033, 1);
        idToIndex.put(2131364208, 2);
        idToIndex.put(2131362868, 3);
        idToIndex.put(2131364140, 4);
        idToIndex.put(2131364003, 5);
        idToIndex.put(2131364149, 6);
        idToIndex.put(2131363290, 7);
        idToIndex.put(2131364050, 8);
        idToIndex.put(2131364051, 9);
        idToIndex.put(2131363880, 10);
        idToIndex.put(2131363894, 11);
    }

    /**
     * Starts at 0 and is set to 1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ProductDetailsBinding(DataBindingComponent component, View view, ShapeableImageView imageView,
            ConstraintLayout rootLayout, ElmerioTextView titleText, ElmerioTextWithIconView ratingView,
            ElmerioTextView subtitleText, ElmerioTextView priceText, ElmerioTextView oldPriceText,
            ElmerioTextView badgeText, ElmerioTextView extraText) {
        super(component, view, imageView, rootLayout, titleText, ratingView, subtitleText, priceText, oldPriceText,
                badgeText, extraText);
    }

    public ProductDetailsBinding(View root) {
        // Twelve slots: the root plus eleven id-mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, idToIndex));
    }

    private ProductDetailsBinding(View root, Object[] bindings) {
        // Slot 0 is passed as rootLayout, so the layout's root must be a ConstraintLayout for the
        // cast to succeed.
        super(null, root, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0], (ElmerioTextView) bindings[2], (ElmerioTextWithIconView) bindings[3], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
