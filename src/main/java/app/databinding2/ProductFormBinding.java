/*
 * Binds LanguageWords text to a form layout with a button, edit text, icon-text, info and price
 * views. The constructor maps views into an array, passes them to ProfileBinding, clears view tags
 * and invalidates. executeBindings pulls the confirm word from common elements and three messages
 * from the block scope words, writes them to four views, and restyles the edit text background on
 * full invalidation. Variables and field changes are refused here.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProductFormBinding extends ProfileBinding {
    /**
     * Id-to-slot map; these ids fill slots 6 to 18, and the constructor also reads slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131364166, 6);
        sViewsWithIds.put(2131362828, 7);
        sViewsWithIds.put(2131363641, 8);
        sViewsWithIds.put(2131362886, 9);
        sViewsWithIds.put(2131363889, 10);
        sViewsWithIds.put(2131362961, 11);
        sViewsWithIds.put(2131364110, 12);
        sViewsWithIds.put(2131364111, 13);
        sViewsWithIds.put(2131363904, 14);
        sViewsWithIds.put(2131362111, 15);
        sViewsWithIds.put(2131362937, 16);
        sViewsWithIds.put(2131362859, 17);
        sViewsWithIds.put(2131363520, 18);
    }

    public ProductFormBinding(View view) {
        // Size 19 covers slots 0 to 18.
        this(view, ViewDataBinding.mapBindings(null, view, 19, null, sViewsWithIds));
    }

    private ProductFormBinding(View view, Object[] bindings) {
        super(null, view, (ElmerioButtonView) bindings[5], (ElmerioEditText) bindings[1], (ElmerioIcons) bindings[7], (ShapeableImageView) bindings[17], (ShapeableImageView) bindings[9], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[11], (RecyclerView) bindings[18], (View) bindings[8], (ElmerioTextWithIconView) bindings[4], (ElmerioTextView) bindings[10], (ElmerioTextView) bindings[14], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[6]);
        // This view is not kept; the cast only checks its type
        Barrier barrier = (Barrier) bindings[15];
        this.mDirtyFlags = -1;
        this.buttonView.setTag(null);
        this.inputView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.iconTextView.setTag(null);
        this.infoView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LanguageWords.CommonWords commonWords;
        LanguageWords.BlocksWords blocksWords;
        // Starts as null so it stays null when no elements map is available.
        String confirmText = null;
        String unavailableText;
        String emptyCartText;
        String notFoundText;
        // The flags are snapshotted and cleared under the lock, so bits set during this pass wait
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LanguageWords languageWords = this.words;
        // Mask 3 takes bit 2 from invalidateAll and bit 1; either one refreshes all four texts.
        long wordsFlags = dirtyFlags & 3;
        if (wordsFlags != 0) {
            // Each step of the words lookup is null-guarded: a null LanguageWords, section or map
            // leaves the matching text null, and the setters below then receive null.
            if (languageWords != null) {
                commonWords = languageWords.getCommon();
                blocksWords = languageWords.getBlocks();
            } else {
                blocksWords = null;
                commonWords = null;
            }
            LanguageWords.ElmerioHashMap elements;
            if (commonWords != null) {
                elements = commonWords.getElements();
            } else {
                elements = null;
            }
            LanguageWords.ElmerioHashMap scope;
            if (blocksWords != null) {
                scope = blocksWords.getScope();
            } else {
                scope = null;
            }
            if (elements != null) {
                confirmText = elements.get("confirm");
            }
            // All three messages come from the same scope map, so a missing map clears all three
            // together.
            if (scope != null) {
                notFoundText = scope.get("branch_looking_for_not_found");
                unavailableText = scope.get("our_services_not_available_in_this_branch");
                emptyCartText = scope.get("empty_cart_warning");
            } else {
                emptyCartText = null;
                unavailableText = null;
                notFoundText = null;
            }
        } else {
            notFoundText = null;
            emptyCartText = null;
            unavailableText = null;
        }
        // Texts are written only when bit 1 or 2 was set; otherwise the local nulls are never
        // applied.
        if (wordsFlags != 0) {
            ViewBindingAdapters.setText(this.buttonView, confirmText);
            ViewBindingAdapters.setText(this.iconTextView, emptyCartText);
            TextViewBindingAdapter.setText(this.infoView, notFoundText);
            TextViewBindingAdapter.setText(this.priceView, unavailableText);
        }
        // The edit text background depends only on bit 2, so it is restyled on invalidateAll but
        // not when only bit 1 is set. Example: flags 1 give 1 & 3 = 1 and refresh the texts, while
        // 1 & 2 = 0 skips this block.
        if ((dirtyFlags & 2) != 0) {
            ElmerioEditText elmerioEditText = this.inputView;
            // Both colors are resolved from resources through the edit text on each pass.
            ViewBindingAdapters.setShapeBackground(elmerioEditText, ViewDataBinding.getColorFromResource(elmerioEditText, 2131100976), 1.0f, ViewDataBinding.getColorFromResource(this.inputView, 2131099825),8.0f,0,0.0f,0,0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 2 alone still drives every block in executeBindings, since mask 3 and mask 2
            // both include it.
            this.mDirtyFlags = 2L;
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
