/*
 * Binds an empty-state list layout (empty-state view, RecyclerView, swipe-to-refresh layout and
 * container) and sets the empty-state title from mLanguageWords, a field of the superclass.
 * executeBindings walks languageWords, then common, then elements, and reads the "no_content"
 * entry, stopping at the first null. It then writes the result, which may be null, through
 * setTextTitle. invalidateAll sets bit 0x2, which falls inside the 0x3 mask both blocks test, so
 * each full invalidate rewrites the title.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class EmptyStateListBinding4 extends EmptyListBinding4 {
    /**
     * Maps two ids to slots 2 and 3 (empty-state view and list). Slots 4 and 5 are not in this
     * table, and their tags are cleared in the constructor along with the root's.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363747, 2);
        sViewsWithIds.put(2131363553, 3);
    }

    /**
     * Dirty bits under this object's monitor; invalidateAll sets 2.
     */
    public long mDirtyFlags;

    public EmptyStateListBinding4(DataBindingComponent bindingComponent, View root,
                                  NewEmptyStateView emptyStateView, RecyclerView list,
                                  ElmerioSwipeToRefreshLayout pullRefresh, ConstraintLayout emptyContainer) {
        super(bindingComponent, root, emptyStateView, list, pullRefresh, emptyContainer);

    }

    public EmptyStateListBinding4(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private EmptyStateListBinding4(View root, Object[] bindings) {
        // Slots 2 to 5 go to the superclass in the order empty-state view, list, refresh layout,
        // container.
        super(null, root, (NewEmptyStateView) bindings[2], (RecyclerView) bindings[3], (ElmerioSwipeToRefreshLayout) bindings[4], (ConstraintLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once after the lock is released, so the whole pass works on one value.
        com.elmerio.models.LanguageWords languageWords = mLanguageWords;
        java.lang.String languageWordsCommonElementsNoContent = null;
        // Example: after invalidateAll, dirtyFlags is 2 and 2 & 3 = 2, so the title is recomputed.
        // With no flags set, both blocks are skipped and the view keeps its current title.
        if ((dirtyFlags & 0x3L) != 0) {
            if (languageWords != null) {
                // read languageWords.common
                com.elmerio.models.LanguageWords.CommonWords languageWordsCommon = languageWords.getCommon();
                // read languageWords.common.elements
                com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
                if (languageWordsCommon != null) {
                    languageWordsCommonElements = languageWordsCommon.getElements();
                }
                // If languageWords or its common part is null, elements stays null and the title
                // stays null.
                if (languageWordsCommonElements != null) {
                    // read languageWords.common.elements.get(no_content)
                    languageWordsCommonElementsNoContent = languageWordsCommonElements.get("no_content");
                }
            }
        }
        // Sits outside the null checks, so a missing word sets the title to null instead of
        // skipping the update.
        if ((dirtyFlags & 0x3L) != 0) {

            // emptyStateView
            this.emptyStateView.setTextTitle(languageWordsCommonElementsNoContent);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
