/*
 * Binds an order share item that has a points section. The constructor maps sixteen view slots.
 * Each pass fills five texts from words.common.elements, words.common.uploader and
 * words.pages.rating, and styles the two icon-text views and the view in slot 1. invalidateAll
 * writes 2 into dirtyFlags and requests a rebind. executeBindings takes and clears the flags under
 * lock, resolves strings when bit 0 or 1 is set, sets the texts, then applies styling for bit 1.
 * mboundView1 is the one view this class stores itself.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.util.ViewExtensionsKtKt;

public final class OrderShareItemBinding extends PointsBinding {
    /**
     * Nine id-only views fill slots 7 to 15; the lower slots are located without VIEW_IDS.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Slot 1 of the bindings, held by this class; executeBindings gives it a shape background
     * whenever bit 1 is set.
     */
    public final ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, so a pass counts as pending before the first invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(2131362976, 7);
        VIEW_IDS.put(2131364174, 8);
        VIEW_IDS.put(2131362890, 9);
        VIEW_IDS.put(2131363871, 10);
        VIEW_IDS.put(2131363639, 11);
        VIEW_IDS.put(2131363212, 12);
        VIEW_IDS.put(2131363836, 13);
        VIEW_IDS.put(2131363838, 14);
        VIEW_IDS.put(2131363640, 15);
    }

    public OrderShareItemBinding(View root) {
        // Sixteen slots cover indices 0 to 15, all of which the constructor reads.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, VIEW_IDS));
    }
    private OrderShareItemBinding(View root, Object[] bindings) {
        // Fifteen views go to the base class in its parameter order, not slot order. Slot 1 is the
        // only slot not passed, because mboundView1 takes it.
        super(null, root
            , (ElmerioTextWithIconView) bindings[5]
            , (ElmerioTextWithIconView) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ElmerioTextView) bindings[2]
            , (ElmerioTextView) bindings[12]
            , (View) bindings[11]
            , (View) bindings[15]
            , (ElmerioTextView) bindings[3]
            , (ElmerioTextView) bindings[13]
            , (ElmerioTextView) bindings[4]
            , (ElmerioTextView) bindings[14]
            , (ElmerioTextView) bindings[10]
            , (ElmerioTextView) bindings[8]
            );
        // Must be assigned before invalidateAll, because V styles this view.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        // Resets the tags on mboundView1 and six base-class views to null after lookup.
        this.mboundView1.setTag(null);
        this.noLoyaltyText.setTag(null);
        this.pointsLabel.setTag(null);
        this.secondPointsLayout.setTag(null);
        this.pointsHint.setTag(null);
        this.secondIcons.setTag(null);
        this.firstIcons.setTag(null);
        // The root is registered and the first pass is queued only after mboundView1 and all tag
        // resets are done.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with 2. Since 2 passes both the 0x3 and 0x2 checks, the
                // next pass sets all texts and styling.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so bits set during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String wordsCommonElementsShare = null;
        java.lang.String wordsCommonElementsExpiryDate = null;
        LanguageWords.CommonWords wordsCommon = null;
        java.lang.String wordsCommonElementsDate = null;
        LanguageWords.ElmerioHashMap wordsCommonElements = null;
        java.lang.String wordsCommonUploaderUpload = null;
        LanguageWords.ElmerioHashMap wordsCommonUploader = null;
        java.lang.String wordsPagesRatingOrderId = null;
        LanguageWords words = this.words;
        LanguageWords.PagesWords wordsPages = null;
        LanguageWords.ElmerioHashMap wordsPagesRating = null;

        // Every level is null-checked before it is read. When words is null all five strings stay
        // null, and each null is still handed to its setter.
        if ((dirtyFlags & 0x3L) != 0) {


                if (words != null) {
                    // read words.common
                    wordsCommon = words.getCommon();
                    // read words.pages
                    wordsPages = words.getPages();
                }
                if (wordsCommon != null) {
                    // read words.common.elements
                    wordsCommonElements = wordsCommon.getElements();
                    // read words.common.uploader
                    wordsCommonUploader = wordsCommon.getUploader();
                }
                if (wordsPages != null) {
                    // read words.pages.rating
                    wordsPagesRating = wordsPages.getRating();
                }
            if (wordsCommonElements != null) {
                // read words.common.elements['date']
                wordsCommonElementsDate = wordsCommonElements.get("date");
                // read words.common.elements['expiry_date']
                wordsCommonElementsExpiryDate = wordsCommonElements.get("expiry_date");
                // read words.common.elements['share']
                wordsCommonElementsShare = wordsCommonElements.get("share");
            }
            if (wordsCommonUploader != null) {
                // read words.common.uploader['upload']
                wordsCommonUploaderUpload = wordsCommonUploader.get("upload");
            }
            if (wordsPagesRating != null) {
                // read words.pages.rating['order_id']
                wordsPagesRatingOrderId = wordsPagesRating.get("order_id");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // firstIcons and secondIcons get the uploader upload entry and the elements share
            // entry through the app adapter. pointsHint, noLoyaltyText and pointsLabel get
            // order_id, date and expiry_date.
            ViewBindingAdapters.setText(this.firstIcons, wordsCommonUploaderUpload);
            ViewBindingAdapters.setText(this.secondIcons, wordsCommonElementsShare);
            TextViewBindingAdapter.setText(this.pointsHint, wordsPagesRatingOrderId);
            TextViewBindingAdapter.setText(this.noLoyaltyText, wordsCommonElementsDate);
            TextViewBindingAdapter.setText(this.pointsLabel, wordsCommonElementsExpiryDate);
        }
        // Styling uses no words, so bit 1 alone triggers it. The icon views read
        // ViewExtensionsKtKt.getPrimaryColor() at bind time, so a later change to that color shows
        // only after another pass with bit 1.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapters.setShapeBackground(this.firstIcons, 0, 1.5f, ViewExtensionsKtKt.getPrimaryColor(), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.secondIcons, 0, 1.5f, ViewExtensionsKtKt.getPrimaryColor(), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.mboundView1, getColorFromResource(this.mboundView1, 2131100976), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observable field changes never queue a pass here; invalidateAll is the only trigger.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so words is not set through this method.
        return false;
    }
}
