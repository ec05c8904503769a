/*
 * Concrete binding for a search screen that maps its empty state, search field, animation, layout,
 * list, refresh container and tab view into EmptyStateListBinding3. Mask 0x3 drives the two texts,
 * each read through its own null-guarded chain of words. Bit 0x2, which invalidateAll sets, also
 * drives the search field's background and setLottieColor, so those run at construction and after
 * each later invalidateAll only. hasPendingBindings reports any bit that executeBindings has not
 * yet consumed.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.tapView.TabView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

/**
 * Binds localized words to the search empty state: title and input hint come from words, plus a
 * one-time shaped background and animation.
 */
public final class SearchEmptyStateBindingImpl extends EmptyStateListBinding3 {

    /**
     * Ids fill slots 4 to 7; slots 8 to 10 are not in the map and come from the layout's binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362379, 4);
        sViewsWithIds.put(2131363752, 5);
        sViewsWithIds.put(2131363747, 6);
        sViewsWithIds.put(2131363521, 7);
    }

    /**
     * Stores the given views without setRootTag or invalidateAll, so the flags stay 0 and no text
     * is set until invalidateAll runs.
     */
    public SearchEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, EmptyStateView emptyState,
            ElmerioEditText searchInput, LottieAnimationView animation, ConstraintLayout mainLayout,
            RecyclerView list, ElmerioSwipeToRefreshLayout refreshLayout, TabView tabView) {
        super(bindingComponent, root, emptyState, searchInput, animation, mainLayout, list, refreshLayout, tabView);
    }

    public SearchEmptyStateBindingImpl(View root) {
        // Eleven slots, so index 10 is reachable.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private SearchEmptyStateBindingImpl(View root, Object[] bindings) {
        super(null, root, (EmptyStateView) bindings[4], (ElmerioEditText) bindings[5], (LottieAnimationView) bindings[6], (ConstraintLayout) bindings[7], (RecyclerView) bindings[8], (ElmerioSwipeToRefreshLayout) bindings[9], (TabView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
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
        String androidXDatabindingViewDataBindingSafeUnboxWordsMobileAppStringsSearchBrandsHint = null;
        LanguageWords.MobileApp wordsMobileApp = null;
        // Taken once, so both texts in this pass come from the same object.
        LanguageWords words = this.words;
        String androidXDatabindingViewDataBindingSafeUnboxWordsPagesCheckoutEmptySearchResults = null;
        LanguageWords.ElmerioHashMap wordsPagesCheckout = null;
        LanguageWords.ElmerioHashMap wordsMobileAppStrings = null;
        LanguageWords.PagesWords wordsPages = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Both chains start from this one object; if it is null, the title and the hint
                // both end up null.
                if (words != null) {
                    // read words.mobileApp
                    wordsMobileApp = words.getMobileApp();
                    // read words.pages
                    wordsPages = words.getPages();
                }

                if (wordsMobileApp != null) {
                    // read words.mobileApp.strings
                    wordsMobileAppStrings = wordsMobileApp.getStrings();
                }
                if (wordsPages != null) {
                    // read words.pages.checkout
                    wordsPagesCheckout = wordsPages.getCheckout();
                }

                // The hint comes from mobileApp.strings and the title from pages.checkout; each
                // chain is guarded on its own, so one missing branch leaves the other text intact.
                if (wordsMobileAppStrings != null) {
                    // read words.mobileApp.strings.get("search_brands_hint")
                    androidXDatabindingViewDataBindingSafeUnboxWordsMobileAppStringsSearchBrandsHint = wordsMobileAppStrings.get("search_brands_hint");
                }
                if (wordsPagesCheckout != null) {
                    // read words.pages.checkout.get("empty_search_results")
                    androidXDatabindingViewDataBindingSafeUnboxWordsPagesCheckoutEmptySearchResults = wordsPagesCheckout.get("empty_search_results");
                }
        }
        // Example: after invalidateAll, 0x2 & 0x3 = 0x2, so the title and the hint are written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyState.setTextTitle(androidXDatabindingViewDataBindingSafeUnboxWordsPagesCheckoutEmptySearchResults);
            this.searchInput.setHint(androidXDatabindingViewDataBindingSafeUnboxWordsMobileAppStringsSearchBrandsHint);
        }
        // Only bit 0x2 gets here; a pass with flags 0x1 gives 0x1 & 0x2 = 0 and leaves the
        // background and the animation untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.searchInput, ViewDataBinding.getColorFromResource(searchInput, 2131099886), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setLottieColor(this.animation);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, but 0x2 already enables every block of executeBindings.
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
        // Returns false for any id, so words cannot be set through setVariable.
        return false;
    }
}
