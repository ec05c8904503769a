/*
 * Wraps an ads view, a swipe-to-refresh layout and a web view in its superclass fields. The first
 * two are found by id at slots 1 and 2, and the web view by its layout tag at slot 3. Both tagged
 * views, the root and slot 3, have their tags cleared after mapping. No data is bound, so
 * executeBindings just clears the bit that invalidateAll sets.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class StoreAdsWebBinding extends AbstractAdsBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(2131362065, 1);
        idToIndex.put(2131364280, 2);
    }

    /**
     * Starts at 0 and is set to 1 by the constructor's invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public StoreAdsWebBinding(DataBindingComponent component, View view, AppAdsView adsView,
            ElmerioSwipeToRefreshLayout refreshLayout, ElmerioWebView webView) {
        super(component, view, adsView, refreshLayout, webView);
    }

    public StoreAdsWebBinding(View root) {
        // Four slots: the root at 0, two id-mapped views at 1 and 2, and a tagged view at 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, idToIndex));
    }

    private StoreAdsWebBinding(View root, Object[] bindings) {
        // The tags of slots 0 and 3 are cleared next, because mapBindings found those two by tag
        // rather than by id.
        super(null, root, (AppAdsView) bindings[1], (ElmerioSwipeToRefreshLayout) bindings[2], (ElmerioWebView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[3]).setTag(null);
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
