/*
 * Binds a cart totals panel. Localized strings from a LanguageWords object fill three text views,
 * and one icon-with-text view gets a bordered shaped background. Construction maps a ten-slot
 * array, passes six views to ButtonWithIconsBinding and calls invalidateAll so the first pass
 * runs. executeBindings walks from languageWords.pages down to the cart and products maps and
 * reads three keys; a missing level leaves its strings null. The static inflate methods create the
 * cart_totals layout and wrap it in this class.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import app.util.ViewExtensionsKtKt;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class CartTotalsBinding extends ButtonWithIconsBinding  {

    /**
     * Slots 4 to 7 come from these ids. Slots 0, 8 and 9 are not listed, and those are exactly the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363870, 4);
        sViewsWithIds.put(2131362195, 5);
        sViewsWithIds.put(2131362682, 6);
        sViewsWithIds.put(2131363901, 7);
    }
    /**
     * Bit 0x2 marks a full invalidation. The language strings are tested with the 0x3 mask, which
     * matches either bit 0x1 or bit 0x2.
     */
    public long mDirtyFlags;

    /**
     * Takes views that are already resolved and skips both mapping and invalidateAll, so
     * mDirtyFlags stays zero until something invalidates the binding.
     */
    public CartTotalsBinding(DataBindingComponent bindingComponent, View root, ElmerioButtonView button, ElmerioTextWithIconView firstIconText,
            ElmerioTextWithIconView iconText, ElmerioTextView labelText, ElmerioTextView taxText, ElmerioTextWithIconView secondIconText) {
        super(bindingComponent, root, button, firstIconText, iconText, labelText, taxText, secondIconText);
    }

    public CartTotalsBinding(View root) {
        // Ten slots cover indexes 0 to 9, which the private constructor reads.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private CartTotalsBinding(View root, Object[] bindings) {
        // Slots 4 through 9 become, in order, the button, the first icon text, the icon text, the
        // label, the tax text and the second icon text.
        super(null, root, (ElmerioButtonView) bindings[4], (ElmerioTextWithIconView) bindings[5], (ElmerioTextWithIconView) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8], (ElmerioTextWithIconView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        setRootTag(root);
        // Runs last, so every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but the 0x3 mask in executeBindings also matches it. A full
                // invalidation therefore refreshes both the strings and the background.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while binding is in
            // progress are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works on one object.
        LanguageWords languageWords = this.mLanguageWords;
        String languageWordsPagesCartFinalTotal = null;
        String languageWordsPagesProductsNotifyAvailability = null;
        String languageWordsPagesProductsTaxIncluded = null;
        LanguageWords.PagesWords languageWordsPages = null;
        LanguageWords.ElmerioHashMap languageWordsPagesProducts = null;
        LanguageWords.ElmerioHashMap languageWordsPagesCart = null;

        // The 0x3 mask matches either bit, so the lookups run on any invalidation. For example,
        // flags of 0x2 give 0x2 & 0x3 = 2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
                // Each level is read only when its parent is non-null. A null at any level leaves
                // every string below it null.
                if (languageWords != null) {
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                }

                if (languageWordsPages != null) {
                    // read languageWords.pages.cart
                    languageWordsPagesCart = languageWordsPages.getCart();
                    // read languageWords.pages.products
                    languageWordsPagesProducts = languageWordsPages.getProducts();
                }

                if (languageWordsPagesCart != null) {
                    // read languageWords.pages.cart.final_total
                    languageWordsPagesCartFinalTotal = languageWordsPagesCart.get("final_total");
                }

                if (languageWordsPagesProducts != null) {
                    // read languageWords.pages.products.tax_included
                    languageWordsPagesProductsTaxIncluded = languageWordsPagesProducts.get("tax_included");
                    // read languageWords.pages.products.notify_availability
                    languageWordsPagesProductsNotifyAvailability = languageWordsPagesProducts.get("notify_availability");
                }
        }
        // Null strings are passed straight to the adapters when the word tree is incomplete; the
        // calls are not skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setText(this.firstIconText, languageWordsPagesProductsNotifyAvailability);
            TextViewBindingAdapter.setText(this.subtitleText, languageWordsPagesProductsTaxIncluded);
            TextViewBindingAdapter.setText(this.secondIconText, languageWordsPagesCartFinalTotal);
        }
        // The background depends only on bit 0x2, so it is rebuilt on a full invalidation and not
        // when only bit 0x1 is set.
        if ((dirtyFlags & 0x2L) != 0) {
            ElmerioTextWithIconView firstIconText = this.firstIconText;
            // The fill colour is resolved against the view itself. The stroke colour comes from
            // getPrimaryColor at the time of binding.
            ViewBindingAdapters.setShapeBackground(firstIconText, ViewDataBinding.getColorFromResource(firstIconText, 2131100976), 1.5F, ViewExtensionsKtKt.getPrimaryColor(), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    /** Inflates the cart_totals layout and binds its views. */
    public static CartTotalsBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root has no parent.
        return inflate(inflater, null, false);
    }

    public static CartTotalsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when attachToParent is true, in which case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.cart_totals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CartTotalsBinding(root);
    }
}
