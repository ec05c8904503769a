/*
 * Concrete rating binding that pushes its three variables into the two nested rating bindings and
 * sets the submit button's text. setRating sets bit 0x8 and invalidateAll sets 0x20.
 * executeBindings tests mask 0x24 for words, 0x30 for the submitted state and 0x28 for the rating,
 * so 0x20 refreshes all three. Every pass ends by running the nested bindings' pending work, and
 * hasPendingBindings also asks both nested bindings.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.indeterminate.IndeterminateRoundCornerProgressBar;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class RatingBindingImpl extends RatingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares two included layouts, cell_store_rating and cell_product_rating, at slots 2 and
        // 3 of a ten-slot binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"cell_store_rating", "cell_product_rating"}
            , new int[] {2, 3}
            , new int[] {2131558556,
                2131558529});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362979, 4);
        sViewsWithIds.put(2131363338, 5);
        sViewsWithIds.put(2131364166, 6);
        sViewsWithIds.put(2131362828, 7);
        sViewsWithIds.put(2131363641, 8);
        sViewsWithIds.put(2131362111, 9);
    }

    public RatingBindingImpl(DataBindingComponent bindingComponent, View root, ElmerioButtonView submitButton,
            RatingProductBinding storeRatingInclude, OrderRatingBinding4 productRatingInclude, ElmerioIcons icons,
            ConstraintLayout layoutStore, ConstraintLayout layoutProduct,
            IndeterminateRoundCornerProgressBar progressBar, View divider, ElmerioTextView titleText) {
        super(bindingComponent, root, submitButton, storeRatingInclude, productRatingInclude, icons, layoutStore,
                layoutProduct, progressBar, divider, titleText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either nested binding counts as pending here, even when this binding's
        // own flags are zero.
        if (productRatingInclude.hasPendingBindings()) {
            return true;
        }
        if (storeRatingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        LanguageWords words = mWords;
        OrderDetailsRating rating = mRating;
        Boolean isSubmitted = mIsSubmitted;
        String androidXDatabindingViewDataBindingSafeUnboxWordsCommonElementsSave = null;
        LanguageWords.ElmerioHashMap wordsCommonElements = null;
        LanguageWords.CommonWords wordsCommon = null;

        // The "save" lookup runs only under mask 0x24; null words or any missing link leaves the
        // text null.
        if ((dirtyFlags & 0x24L) != 0) {
                if (words != null) {
                    // read words.common
                    wordsCommon = words.getCommon();
                }

                if (wordsCommon != null) {
                    // read words.common.elements
                    wordsCommonElements = wordsCommon.getElements();
                }

                if (wordsCommonElements != null) {
                    // read words.common.elements.get("save")
                    androidXDatabindingViewDataBindingSafeUnboxWordsCommonElementsSave = wordsCommonElements.get("save");
                }
        }
        // Example: after invalidateAll the flags are 0x20, and 0x20 & 0x24 = 0x20, so the button
        // text and the words for both nested bindings are all set.
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapters.setText(this.submitButton, androidXDatabindingViewDataBindingSafeUnboxWordsCommonElementsSave);
            this.storeRatingInclude.setWords(words);
            this.productRatingInclude.setLanguageWords(words);
        }
        // The submitted state reaches the product include when bit 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x30L) != 0) {
            this.productRatingInclude.setState(isSubmitted);
        }
        // Example: after setRating alone the flags are 0x8; 0x8 & 0x24 and 0x8 & 0x30 are 0, while
        // 0x8 & 0x28 = 0x8, so only the rating is pushed.
        if ((dirtyFlags & 0x28L) != 0) {
            this.productRatingInclude.setOrderDetailsRating(rating);
        }
        // The nested bindings run after their variables are set, so they draw this pass's values
        // right away rather than on a later frame.
        productRatingInclude.executePendingBindings();
        storeRatingInclude.executePendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated as well, so the next pass refreshes them entirely
        // and not only the variables passed down.
        productRatingInclude.invalidateAll();
        storeRatingInclude.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags;
    @Override
    public final void setRating(OrderDetailsRating Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The field and bit are set before notifyChange and requestRebind, so the scheduled pass
        // reads the new rating; OR-ing the bit keeps other pending bits.
        notifyChange();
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
