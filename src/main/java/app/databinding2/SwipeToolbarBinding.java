/*
 * Binds the swipe_toolbar layout. The root is mapped into six slots, five found by id plus the top
 * ConstraintLayout at slot 0, and five of them are passed to BaseSwipeToolbarBinding. With no
 * variables, invalidateAll only sets a pending marker that executeBindings clears.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class SwipeToolbarBinding extends BaseSwipeToolbarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The field starts at -1. The constructor's invalidateAll replaces that with 2.
     */
    public long mDirtyFlags = -1;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public SwipeToolbarBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private SwipeToolbarBinding(View root, Object[] views) {
        // Slots are passed out of order: 4 and 5 for the frames, 3 for the list, 2 for the refresh
        // layout and 1 for the toolbar, matching the id map below.
        super(null, root, (FrameLayout) views[4], (FrameLayout) views[5], (RecyclerView) views[3],
                (ElmerioSwipeToRefreshLayout) views[2], (CustomToolbarView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after the fields and the root are set up.
        invalidateAll();
    }

    static {
        // Each id's slot must match the cast applied to that slot in the constructor, or the cast
        // fails at runtime.
        sViewsWithIds.put(2131364222, 1);
        sViewsWithIds.put(2131363747, 2);
        sViewsWithIds.put(2131363537, 3);
        sViewsWithIds.put(2131362180, 4);
        sViewsWithIds.put(2131363324, 5);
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
