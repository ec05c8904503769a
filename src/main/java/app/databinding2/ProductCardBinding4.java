/*
 * Binds a product card layout with seventeen view slots. The public constructor first runs
 * mapViews, which maps the views through sViewsWithIds and binds the included layout found in slot
 * 1. The mapped array then goes to the private constructor, which passes slot 0 as the superclass
 * layout, clears its tag and marks the binding dirty. No variables or observed fields exist, so
 * executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import handlers.IncludedLayoutBinding;

public final class ProductCardBinding4 extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Raw numeric ids are looked up exactly like the R.id entries: the value is the slot index
        // the matching view fills.
        sViewsWithIds.put(2131364219, 1);
        sViewsWithIds.put(R.id.product_card_thumbnail, 2);
        sViewsWithIds.put(R.id.offer, 3);
        sViewsWithIds.put(2131362923, 4);
        sViewsWithIds.put(R.id.in_package, 5);
        sViewsWithIds.put(2131364149, 6);
        sViewsWithIds.put(2131363894, 7);
        sViewsWithIds.put(2131363923, 8);
        sViewsWithIds.put(2131363924, 9);
        sViewsWithIds.put(2131362393, 10);
        sViewsWithIds.put(2131362196, 11);
        sViewsWithIds.put(2131364019, 12);
        sViewsWithIds.put(2131362639, 13);
        sViewsWithIds.put(2131364145, 14);
        sViewsWithIds.put(2131364051, 15);
        sViewsWithIds.put(2131364050, 16);
    }

    /**
     * All bits start set; invalidateAll sets the value to 2 during construction.
     */
    public long mDirtyFlags = -1L;

    public ProductCardBinding4(View root) {
        // mapViews is static because the arguments of this(...) run before the object exists and
        // cannot use instance members.
        this(root, mapViews(root));
    }

    // Casts the mapped views and binds the included layout before the superclass is constructed.
    private static Object[] mapViews(View root) {
        // 17 slots: slot 0 for the tagged root plus slots 1 to 16 for the keyed ids.
        Object[] bindings = mapBindings(null, root, 17, null, sViewsWithIds);
        ElmerioIcons firstIcon = (ElmerioIcons) bindings[11];
        ConstraintLayout iconsLayout = (ConstraintLayout) bindings[10];
        FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[13];
        ShapeableImageView thumbnailImage = (ShapeableImageView) bindings[2];
        ConstraintLayout detailsLayout = (ConstraintLayout) bindings[4];
        ElmerioTextWithIconView textWithIcon = (ElmerioTextWithIconView) bindings[7];
        ElmerioTextView firstLabel = (ElmerioTextView) bindings[8];
        ElmerioTextView secondLabel = (ElmerioTextView) bindings[9];
        ElmerioTextView inPackageText = (ElmerioTextView) bindings[5];
        ElmerioIcons secondIcon = (ElmerioIcons) bindings[12];
        ElmerioTextView thirdLabel = (ElmerioTextView) bindings[16];
        ElmerioTextView fourthLabel = (ElmerioTextView) bindings[15];
        ElmerioTextView offerText = (ElmerioTextView) bindings[3];
        ElmerioTextView fifthLabel = (ElmerioTextView) bindings[14];
        ElmerioTextView sixthLabel = (ElmerioTextView) bindings[6];
        Object includedLayout = bindings[1];
        // Slot 1 is null when the layout has no view with that id. The included layout is bound
        // only when it exists.
        if (includedLayout != null) {
            IncludedLayoutBinding.bind((View) includedLayout);
        }
        return bindings;
    }

    private ProductCardBinding4(View root, Object[] bindings) {
        // Slot 0 becomes the superclass's layout field, which is then untagged through
        // this.layout.
        super(null, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.layout.setTag(null);
        // The root is registered before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view changes here.
            mDirtyFlags = 0;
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
            // Any non-zero value makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 2L;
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
