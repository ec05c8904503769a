/*
 * Concrete binding for a filter-and-sort screen with an empty state: it finds its views with
 * mapBindings, hands them to FilterSortBinding, and binds two things. Dirty bit 0x2, set by
 * invalidateAll, calls setLottieColor on the animation. Mask 0x3 copies words.pages.categories
 * "no_products" into the empty state's title. A pass started by invalidateAll runs both; a pass
 * with only bit 0x1 set would refresh just the title.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.FiltersView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class FiltersEmptyStateBindingImpl extends FilterSortBinding {

    /**
     * Ids fill slots 3 to 8; slots 9 to 11 are not in this map, so mapBindings fills them from the
     * layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363747, 3);
        sViewsWithIds.put(2131363774, 4);
        sViewsWithIds.put(2131362623, 5);
        sViewsWithIds.put(2131363566, 6);
        sViewsWithIds.put(2131363693, 7);
        sViewsWithIds.put(2131363694, 8);
    }

    /**
     * Only stores the given views: without setRootTag or invalidateAll the dirty flags stay 0, so
     * nothing is bound until invalidateAll is called.
     */
    public FiltersEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, FiltersView filtersView,
            LottieAnimationView animation, CoordinatorLayout coordinatorLayout, NewEmptyStateView emptyState,
            RecyclerView recyclerView, CardView cardView, ArrangeSortView arrangeSortView,
            ElmerioSwipeToRefreshLayout refreshLayout, TabLayout tabLayout) {
        super(bindingComponent, root, filtersView, animation, coordinatorLayout, emptyState, recyclerView, cardView,
                arrangeSortView, refreshLayout, tabLayout);
    }

    public FiltersEmptyStateBindingImpl(View root) {
        // Twelve slots, 0 to 11, to cover the highest index used.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private FiltersEmptyStateBindingImpl(View root, Object[] bindings) {
        super(null, root, (FiltersView) bindings[3], (LottieAnimationView) bindings[4], (CoordinatorLayout) bindings[5], (NewEmptyStateView) bindings[6], (RecyclerView) bindings[7], (CardView) bindings[8], (ArrangeSortView) bindings[9], (ElmerioSwipeToRefreshLayout) bindings[10], (TabLayout) bindings[11]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        // setRootTag links the root view back to this binding before the first rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each lookup below stays null until its link in words, pages, categories and
        // "no_products" is found, so any missing link ends with a null title.
        String androidXDatabindingViewDataBindingSafeUnboxWordsCategoriesNoProducts = null;
        LanguageWords.ElmerioHashMap wordsPagesCategories = null;
        LanguageWords words = this.words;
        LanguageWords.PagesWords wordsPages = null;

        // Mask 0x3 covers both bits; for example, flags 0x2 give 0x2 & 0x3 = 0x2, so the lookup
        // runs after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                if (words != null) {
                    // read words.pages
                    wordsPages = words.getPages();
                }

                if (wordsPages != null) {
                    // read words.pages.categories
                    wordsPagesCategories = wordsPages.getCategories();
                }

                if (wordsPagesCategories != null) {
                    // read words.pages.categories.get("no_products")
                    androidXDatabindingViewDataBindingSafeUnboxWordsCategoriesNoProducts = wordsPagesCategories.get("no_products");
                }
        }
        // Only bit 0x2 reaches the animation, so a pass with flags 0x1 skips it: 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setLottieColor(this.animation);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyState.setTextTitle(androidXDatabindingViewDataBindingSafeUnboxWordsCategoriesNoProducts);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits, but 0x2 by itself already
            // enables every block in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
