/*
 * Concrete binding for empty_list_item that reads one title string from mWords into the
 * empty-state view and tints the animation view on each full rebind. The constructor maps seven
 * views, three by binding tag and four by id, clears the tags and calls invalidateAll to set dirty
 * bit 2. executeBindings takes and clears the flags under the lock and resolves
 * words.pages.categories with a null check at each step. It then applies the Lottie colour and the
 * title.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class EmptyListItemBinding extends EmptyListBinding3 {
    public long mDirtyFlags = -1L;
    /**
     * Ids for the refresh layout, recycler, card and sort view, which mapBindings places in slots
     * 3 to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363747, 3);
        sViewsWithIds.put(2131363566, 4);
        sViewsWithIds.put(2131363693, 5);
        sViewsWithIds.put(2131363694, 6);
    }

    public EmptyListItemBinding(View root) {
        this(root, mapBindings(null, root, 7 , null, sViewsWithIds));
    }

    private EmptyListItemBinding(View root, Object[] bindings) {
        super(null , root,
                (LottieAnimationView) bindings[1],(CoordinatorLayout) bindings[0],(EmptyStateView) bindings[2],(RecyclerView) bindings[4],(CardView) bindings[5],(ArrangeSortView) bindings[6],(ElmerioSwipeToRefreshLayout) bindings[3]
                );
        // Only the tag-matched views in slots 0 to 2 have tags to clear; the id-mapped views in
        // slots 3 to 6 are left alone.
        coordinator.setTag(null);
        animationView.setTag(null);
        emptyState.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmerio.models.LanguageWords words = mWords;
        com.elmerio.models.LanguageWords.ElmerioHashMap wordsPagesCategories = null;
        java.lang.String wordsPagesCategoriesNoProducts = null;
        com.elmerio.models.LanguageWords.PagesWords wordsPages = null;

        if ((dirtyFlags & 3L) != 0) {

                if (words != null) {
                    // read words.pages
                    wordsPages = words.getPages();
                }


                if (wordsPages != null) {
                    // read words.pages.categories
                    wordsPagesCategories = wordsPages.getCategories();
                }


                if (wordsPagesCategories != null) {
                    // read words.pages.categories.no_products
                    wordsPagesCategoriesNoProducts = wordsPagesCategories.get("no_products");
                }
        }
        // Lottie colouring uses no variable, so it runs only on a full invalidate. A flag value of
        // 1 would skip it (1 & 2 = 0) and update only the title.
        if ((dirtyFlags & 2L) != 0) {
            ViewBindingAdapters.setLottieColor(this.animationView);
        }
        if ((dirtyFlags & 3L) != 0) {
            // A missing pages, categories or no_products entry reaches the view as a null title.
            this.emptyState.setTextTitle(wordsPagesCategoriesNoProducts);
        }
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
