/*
 * Binding for a pager layout with an indicator icon, a page indicator and two RecyclerViews, with
 * nothing to bind. The root constructor maps the four views by id into slots 1 to 4, hands them to
 * BaseIndicatorBinding, tags the root and calls invalidateAll. executeBindings only clears the
 * pending flag that call sets.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;

public final class PagerIndicatorBinding extends BaseIndicatorBinding  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131363538, 1);
        viewIds.put(2131363540, 2);
        viewIds.put(2131363237, 3);
        viewIds.put(2131362208, 4);
    }
    // variables
    public long mDirtyFlags;

    public PagerIndicatorBinding(DataBindingComponent objectBindingComponent,
                                 View rootView,
                                 ElmerioIcons leftIndicator,
                                 PagerIndicator pageIndicator,
                                 RecyclerView gridList,
                                 RecyclerView linearList) {

            super(objectBindingComponent, rootView, leftIndicator, pageIndicator, gridList, linearList);
    }

    public PagerIndicatorBinding(View root) {
        // Five slots: slot 0 holds the root, and slots 1 to 4 come from viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }

    private PagerIndicatorBinding(View root, Object[] bindings) {
        // Slot 1 is the left indicator, 2 the page indicator, 3 the grid list and 4 the linear
        // list; the casts throw if the layout holds other view types at those ids.
        super(null, root, (ElmerioIcons) bindings[1], (PagerIndicator) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a bind is pending; 0x1 is the only bit used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
