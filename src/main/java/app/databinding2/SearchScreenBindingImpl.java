/*
 * Binds a search screen: an icon, an empty state view, a search field, a list and a refresh
 * layout. executeBindings takes and clears the dirty flags under the lock. Bit 0x2, set by
 * invalidateAll, draws shape backgrounds from one colour resource on the icon and the search
 * field. Either of bits 0x1 and 0x2 reloads the empty state title and the search hint from the
 * words variable.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class SearchScreenBindingImpl extends EmptyListBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 4 to 6 come from this table and slot 0 is the root. Slots 7 and 8, the list and
        // the refresh layout, are found by mapBindings from their tags. That makes nine slots in
        // all.
        sViewsWithIds.put(2131362996, 4);
        sViewsWithIds.put(2131363747, 5);
        sViewsWithIds.put(2131363566, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String pagesWordsnoProducts = null;
        String blocksWordssearchPlaceholder = null;
        LanguageWords words = this.words;
        // Pages and blocks are looked up separately, so each text falls back to null on its own.
        // For example, with pages present and blocks null, the title is set and the hint becomes
        // null.
        if ((dirtyFlags & 0x3L) != 0L) {
            LanguageWords.PagesWords pagesWords = null;
            LanguageWords.BlocksWords blocksWords = null;
            if (words != null) {
                pagesWords = words.getPages();
                blocksWords = words.getBlocks();
            }
            LanguageWords.ElmerioHashMap categories = pagesWords != null ? pagesWords.getCategories() : null;
            LanguageWords.ElmerioHashMap header = blocksWords != null ? blocksWords.getHeader() : null;
            if (categories != null) {
                pagesWordsnoProducts = categories.get("no_products");
            }
            if (header != null) {
                blocksWordssearchPlaceholder = header.get("search_placeholder");
            }
        }

        // Both backgrounds use the same colour resource, read through each view's context. They
        // depend on no variable, so only the invalidateAll bit redraws them.
        if ((dirtyFlags & 0x2L) != 0L) {
            ElmerioIcons iconView = this.iconView;
            ViewBindingAdapters.setShapeBackground(iconView, ViewDataBinding.getColorFromResource(iconView, 2131099887), 0.0F, 0, 180.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ElmerioEditText searchEdit = this.searchEdit;
            ViewBindingAdapters.setShapeBackground(searchEdit, ViewDataBinding.getColorFromResource(searchEdit, 2131099887), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // Runs after the lookups even when they yield null, so a missing map clears earlier
            // text rather than keeping it.
            emptyStateView.setTextTitle(pagesWordsnoProducts);
            this.searchEdit.setHint(blocksWordssearchPlaceholder);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 2, not ORed, so the constructor's call starts the first pass with the styling
            // bit. Because 2 also passes the 0x3 checks, the text runs too.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public SearchScreenBindingImpl(DataBindingComponent bindingComponent, View root, ElmerioIcons iconView, EmptyStateView emptyStateView, ElmerioEditText searchEdit, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout) {
        super(bindingComponent, root, iconView, emptyStateView, searchEdit, recyclerView, refreshLayout);
    }

    public SearchScreenBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private SearchScreenBindingImpl(View root, Object[] bindings) {
        // Slots 1 to 3 are passed over, and the base receives slots 4 to 8 in parameter order.
        super(null, root, (ElmerioIcons) bindings[4], (EmptyStateView) bindings[5], (ElmerioEditText) bindings[6], (RecyclerView) bindings[7], (ElmerioSwipeToRefreshLayout) bindings[8]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
