/*
 * Concrete binding for a product detail layout with 38 views. These include containers, a tab
 * layout, images, a rating breakdown, an options view, a quantity view, four recycler views, a
 * comment cell, four plain divider views, text views, two linear lists and a web view. The
 * View-only constructor maps the layout into 45 slots, passes slots 1 to 38 to the superclass,
 * clears the root's binding tag, tags the root and invalidates. There are no expressions, so a
 * bind pass only clears the flag and the binding itself never writes to any view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.RatingBreakdownView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductDetailBinding extends ProductDetailsBinding2 {

    /**
     * Maps 44 view ids to slots 1 to 44. mapBindings stores each view whose id appears here at the
     * matching slot.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362394, 1);
        VIEW_IDS.put(2131363542, 2);
        VIEW_IDS.put(2131363188, 3);
        VIEW_IDS.put(2131363635, 4);
        VIEW_IDS.put(2131362860, 5);
        VIEW_IDS.put(2131364029, 6);
        VIEW_IDS.put(2131362812, 7);
        VIEW_IDS.put(2131363951, 8);
        VIEW_IDS.put(2131363352, 9);
        VIEW_IDS.put(2131364070, 10);
        VIEW_IDS.put(2131363356, 11);
        VIEW_IDS.put(2131363572, 12);
        VIEW_IDS.put(2131363190, 13);
        VIEW_IDS.put(2131363189, 14);
        VIEW_IDS.put(2131363675, 15);
        VIEW_IDS.put(2131362883, 16);
        VIEW_IDS.put(2131364137, 17);
        VIEW_IDS.put(2131362816, 18);
        VIEW_IDS.put(2131364136, 19);
        VIEW_IDS.put(2131362102, 20);
        VIEW_IDS.put(2131362852, 21);
        VIEW_IDS.put(2131363885, 22);
        VIEW_IDS.put(2131363886, 23);
        VIEW_IDS.put(2131362813, 24);
        VIEW_IDS.put(2131364185, 25);
        VIEW_IDS.put(2131363530, 26);
        VIEW_IDS.put(2131363755, 27);
        VIEW_IDS.put(2131362465, 28);
        VIEW_IDS.put(2131363645, 29);
        VIEW_IDS.put(2131363644, 30);
        VIEW_IDS.put(2131362389, 31);
        VIEW_IDS.put(2131364281, 32);
        VIEW_IDS.put(2131364280, 33);
        VIEW_IDS.put(2131363647, 34);
        VIEW_IDS.put(2131364134, 35);
        VIEW_IDS.put(2131364133, 36);
        VIEW_IDS.put(2131362730, 37);
        VIEW_IDS.put(2131362370, 38);
        VIEW_IDS.put(2131362955, 39);
        VIEW_IDS.put(2131363527, 40);
        VIEW_IDS.put(2131363633, 41);
        VIEW_IDS.put(2131364127, 42);
        VIEW_IDS.put(2131363667, 43);
        VIEW_IDS.put(2131362728, 44);
    }

    /**
     * Set to 1 by invalidateAll() and reset to 0 by V(); no other bit is used in this class.
     */
    public long mDirtyFlags;

    /**
     * Takes views that were already found and forwards them in the same order. It does not clear
     * tags or call invalidateAll, so the flags start at 0.
     */
    public ProductDetailBinding(DataBindingComponent bindingComponent, View root,
                                ConstraintLayout reviewsLayout, ConstraintLayout questionsLayout,
                                ConstraintLayout infoLayout, ConstraintLayout angleLayout,
                                TabLayout imageLayout, ImageView reviewsTitleEditText,
                                ImageView priceEditText, AppCompatImageView reviewsDividerHorizontal,
                                RatingBreakdownView reviewsTextView,
                                ConstraintLayout reviewsShowMoreButton,
                                OptionsView optionsView,
                                ConstraintLayout quantityLayout,
                                QuantityItemView quantityItemView, RecyclerView quantityFrameLayout,
                                RecyclerView itemSpacerView, RecyclerView questionsRecyclerView,
                                RecyclerView btnSendQuestionsView, SendCommentCell dividerView,
                                View dividerView2, View dividerView3,
                                View dividerView4, View dividerView5, ElmerioTextView textView,
                                ConstraintLayout descriptionLayout,
                                ConstraintLayout detailsLayout, ElmerioTextView titleTextView,
                                ElmerioTextView titleValueTextView,
                                ElmerioTextView viewQuestionsTextView,
                                ElmerioTextView viewQuestionsValueTextView,
                                ElmerioTextView quantityTitleTextView,
                                LinearLayoutCompat quantityList,
                                ElmerioTextView reviewValueTextView,
                                LinearLayoutCompat reviewsList,
                                ElmerioTextView viewReviewsTextView,
                                ElmerioTextView viewReviewsValueTextView,
                                ElmerioTextView viewDescriptionTextView,
                                ElmerioWebView viewDescriptionValueTextView,
                                ConstraintLayout calculatePriceLayout) {
        super(bindingComponent, root, reviewsLayout, questionsLayout, infoLayout, angleLayout, imageLayout,
                reviewsTitleEditText, priceEditText, reviewsDividerHorizontal, reviewsTextView,
                reviewsShowMoreButton, optionsView, quantityLayout, quantityItemView,
                quantityFrameLayout, itemSpacerView, questionsRecyclerView,
                btnSendQuestionsView, dividerView, dividerView2, dividerView3,
                dividerView4, dividerView5, textView, descriptionLayout, detailsLayout, titleTextView,
                titleValueTextView, viewQuestionsTextView, viewQuestionsValueTextView,
                quantityTitleTextView, quantityList, reviewValueTextView, reviewsList,
                viewReviewsTextView, viewReviewsValueTextView, viewDescriptionTextView,
                viewDescriptionValueTextView, calculatePriceLayout);
    }

    public ProductDetailBinding(View root) {
        // 45 slots: the root at 0 and the 44 ids from the table. The null component and null
        // includes mean default binding behaviour and no nested bindings.
        this(root, ViewDataBinding.mapBindings(null, root, 45, null, VIEW_IDS));
    }

    private ProductDetailBinding(View root, Object[] bindings) {
        // Each of slots 1 to 38 is cast to the type the superclass expects at that position. A
        // view of another type in the layout throws ClassCastException during construction.
        super(null, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (TabLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (AppCompatImageView) bindings[8], (RatingBreakdownView) bindings[9], (ConstraintLayout) bindings[10], (OptionsView) bindings[11], (ConstraintLayout) bindings[12], (QuantityItemView) bindings[13], (RecyclerView) bindings[14], (RecyclerView) bindings[15], (RecyclerView) bindings[16], (RecyclerView) bindings[17], (SendCommentCell) bindings[18], (View) bindings[19], (View) bindings[20], (View) bindings[21], (View) bindings[22], (ElmerioTextView) bindings[23], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[25], (ElmerioTextView) bindings[26], (ElmerioTextView) bindings[27], (ElmerioTextView) bindings[28], (ElmerioTextView) bindings[29], (ElmerioTextView) bindings[30], (LinearLayoutCompat) bindings[31], (ElmerioTextView) bindings[32], (LinearLayoutCompat) bindings[33], (ElmerioTextView) bindings[34], (ElmerioTextView) bindings[35], (ElmerioTextView) bindings[36], (ElmerioWebView) bindings[37], (ConstraintLayout) bindings[38]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding after its own binding tag was cleared, so the binding
        // can be found from the root view.
        setRootTag(root);
        // Marks a pending pass so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    /**
     * Only takes and resets the flags under the lock. No view is touched, whatever bits were set.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Nonzero flags mean a pass is still pending. The lock pairs this read with the reset in
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Stores 1 rather than OR-ing into the mask. Several calls before a pass still leave exactly
     * one pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable objects are registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every id is rejected, so this binding takes no variables through the generic setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
