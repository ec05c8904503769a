/*
 * Concrete binding for a product SKU panel that shows localized "sku" and "weight" labels and
 * styles its root layout. Construction maps seven slots, keeps slot 0 as rootLayout, clears
 * binding tags and marks the binding dirty. executeBindings tests two masks. Bit 0x2 applies
 * setShapeBackground to rootLayout with two resource colors and fixed values. Mask 0x3 reads the
 * localized strings from the superclass's mLocalize and writes them into skuLabel and weightLabel.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductSkuBindingImpl extends ProductSkuBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by view ID. Slots 0 to 2 are not listed and come from the
        // layout's binding tags.
        sViewsWithIds.put(2131362704, 3);
        sViewsWithIds.put(2131364210, 4);
        sViewsWithIds.put(2131364187, 5);
        sViewsWithIds.put(2131364138, 6);
    }

    public ProductSkuBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private ProductSkuBindingImpl(View root, Object[] bindings) {
        super(null, root, (View) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[6],
                (ElmerioTextView) bindings[5], (View) bindings[4]);
        // invalidateAll below replaces this value, leaving mDirtyFlags at 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skuLabel.setTag(null);
        this.weightLabel.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // mLocalize is read once, after the flags are taken, so a null value yields null for both
        // labels.
        LanguageWords localize = this.mLocalize;
        String localizeItemWeight = null;
        String localizeItemSku = null;
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                // Each step of the lookup is null-checked. A missing LanguageWords, pages object
                // or products map leaves both strings null, and TextViewBindingAdapter.setText
                // then receives null.
                if (localize != null) {
                    // read localize.getPages()
                    final LanguageWords.PagesWords localizePages = localize.getPages();

                    // read localize.getPages().getProducts()
                    final LanguageWords.ElmerioHashMap localizePagesProducts = localizePages != null ? localizePages.getProducts() : null;

                    if (localizePagesProducts != null) {
                        // read localize.getPages().getProducts().get("sku")
                        localizeItemSku = localizePagesProducts.get("sku");

                        // read localize.getPages().getProducts().get("weight")
                        localizeItemWeight = localizePagesProducts.get("weight");
                    }
                }


            }
        }
        // Worked example: invalidateAll sets 2, so 2 & 0x2 is nonzero and the background is
        // applied. 2 & 0x3 is also nonzero, so the labels are set in the same pass.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, 2131100976), 1.0f, ViewDataBinding.getColorFromResource(this.rootLayout, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.skuLabel, localizeItemSku);
            TextViewBindingAdapter.setText(this.weightLabel, localizeItemWeight);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 sets only bit 0x2, which satisfies both the 0x2 and the 0x3 tests in
            // executeBindings.
            this.mDirtyFlags = 2;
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
