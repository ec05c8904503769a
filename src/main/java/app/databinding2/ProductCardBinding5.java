/*
 * Finds a product card's views with mapBindings and passes them to BaseCardBinding: an anchor
 * view, an image, the root layout, name and subtitle texts, and three text-with-icon views. No
 * data is bound. The View constructor registers the binding on the root and calls invalidateAll.
 * After that, dirtyFlags is 1 until the scheduled executeBindings clears it.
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

public final class ProductCardBinding5 extends BaseCardBinding {

    /**
     * Maps ids to slots 1 to 7 of the mapBindings array.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362817, 1);
        VIEW_IDS.put(2131362743, 2);
        VIEW_IDS.put(2131363878, 3);
        VIEW_IDS.put(2131364166, 4);
        VIEW_IDS.put(2131363874, 5);
        VIEW_IDS.put(2131363989, 6);
        VIEW_IDS.put(2131363909, 7);
    }

    public ProductCardBinding5(
            DataBindingComponent component,
            View root,
            View anchorView,
            ShapeableImageView imageView,
            ConstraintLayout rootLayout,
            ElmerioTextView nameView,
            ElmerioTextWithIconView ratingView,
            ElmerioTextWithIconView priceView,
            ElmerioTextWithIconView oldPriceView,
            ElmerioTextView subtitleView) {
        super(component, root, anchorView, imageView, rootLayout, nameView, ratingView, priceView, oldPriceView,
                subtitleView);
    }

    public ProductCardBinding5(View root) {
        // 8 slots: slot 0 plus the seven mapped ones.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_IDS));
    }

    private ProductCardBinding5(View root, Object[] bindings) {
        // Slot 0 becomes rootLayout, and slots 1 to 7 follow in order: anchor, image, name,
        // rating, price, old price, subtitle.
        super(null, root, (View) bindings[1], (ShapeableImageView) bindings[2], (ConstraintLayout) bindings[0], (ElmerioTextView) bindings[3], (ElmerioTextWithIconView) bindings[4], (ElmerioTextWithIconView) bindings[5], (ElmerioTextWithIconView) bindings[6], (ElmerioTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One flag bit, set to mean everything is stale.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag value reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing in the card depends on data, so only the flag is cleared.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes are never handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
