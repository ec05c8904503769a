/*
 * Binding for a price-quote prompt with a button, an image and three text views, filled from the
 * languageWords variable of ActionButtonBinding3. invalidateAll sets bit 0x2 and requests a
 * rebind. executeBindings then copies and clears the flags, walks languageWords down to four
 * strings and sets the texts; on the 0x2 bit it also gives titleText a shape background. The
 * variable is read from the public field and setVariable accepts nothing, so a new languageWords
 * shows only on a pass after the next invalidateAll.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class PriceQuoteBinding extends ActionButtonBinding3  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only the button, slot 5, is found by id; slots 6 to 9 must come from view tags, which
        // the constructor clears once read.
        viewIds.put(2131362893, 5);
    }
    // variables
    public long mDirtyFlags;

    public PriceQuoteBinding(DataBindingComponent objectBindingComponent,
                             View rootView,
                             ElmerioButtonView actionButton,
                             ElmerioTextView titleText,
                             ShapeableImageView image,
                             ElmerioTextView descriptionText,
                             ElmerioTextView priceText) {

            super(objectBindingComponent, rootView, actionButton, titleText, image, descriptionText, priceText);
    }

    public PriceQuoteBinding(View root) {
        // Ten slots, 0 to 9; slot 0 is the root and slots 5 to 9 hold the five views.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIds));
    }

    private PriceQuoteBinding(View root, Object[] bindings) {
        // Slot 5 is the button, 6 titleText, 7 the image, 8 descriptionText and 9 priceText.
        super(null, root, (ElmerioButtonView) bindings[5], (ElmerioTextView) bindings[6], (ShapeableImageView) bindings[7], (ElmerioTextView) bindings[8], (ElmerioTextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 satisfies both the 0x3 text mask and the 0x2 style mask in executeBindings,
                // so a full rebind redoes both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageWords languageWords = this.languageWords;
        String languageWordsCommonElementsConfirm = null;
        String languageWordsCommonElementsCancel = null;
        String languageWordsPagesCartReviewRequestPriceQuote = null;
        String languageWordsPagesCartRequestPriceQuote = null;
        LanguageWords.CommonWords languageWordsCommon = null;
        LanguageWords.PagesWords languageWordsPages = null;
        LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
        LanguageWords.ElmerioHashMap languageWordsPagesCart = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each lookup depends on the one before; a missing languageWords, section or key
                // leaves the matching string null, and that null is still passed to the view.
                if (languageWords != null) {
                    // read languageWords.common
                    languageWordsCommon = languageWords.getCommon();
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                }

                if (languageWordsCommon != null) {
                    // read languageWords.common.elements
                    languageWordsCommonElements = languageWordsCommon.getElements();
                }
                if (languageWordsPages != null) {
                    // read languageWords.pages.cart
                    languageWordsPagesCart = languageWordsPages.getCart();
                }

                if (languageWordsCommonElements != null) {
                    // read languageWords.common.elements.cancel
                    languageWordsCommonElementsCancel = languageWordsCommonElements.get("cancel");
                    // read languageWords.common.elements.confirm
                    languageWordsCommonElementsConfirm = languageWordsCommonElements.get("confirm");
                }

                if (languageWordsPagesCart != null) {
                    // read languageWords.pages.cart.request_price_quote
                    languageWordsPagesCartRequestPriceQuote = languageWordsPagesCart.get("request_price_quote");
                    // read languageWords.pages.cart.review_request_price_quote
                    languageWordsPagesCartReviewRequestPriceQuote = languageWordsPagesCart.get("review_request_price_quote");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Keys land on views as follows: confirm to the button, cancel to titleText,
            // review_request_price_quote to descriptionText and request_price_quote to priceText.
            ViewBindingAdapters.setText(this.actionButton, languageWordsCommonElementsConfirm);
            TextViewBindingAdapter.setText(this.titleText, languageWordsCommonElementsCancel);
            TextViewBindingAdapter.setText(this.descriptionText, languageWordsPagesCartReviewRequestPriceQuote);
            TextViewBindingAdapter.setText(this.priceText, languageWordsPagesCartRequestPriceQuote);
        }
        // For example, flags of 0x2 give 0x2 & 0x3 = 0x2 and 0x2 & 0x2 = 0x2, so text and style
        // both run; a pass flagged only 0x1 would set the text but skip this background.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.titleText, ViewDataBinding.getColorFromResource(this.titleText, 2131099825), 0f, 0x0, 8.0f, 0f, 0f, 0f, 0f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so languageWords must be assigned to the field directly.
        return false;
    }
}
