package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import i2.f_2;

/**
 * Binds the swipe-to-refresh toolbar layout. It has no bound variables, so V only clears the
 * flags.
 */
public final class SwipeToolbarBinding extends BaseSwipeToolbarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The field starts at -1. The constructor's b0 replaces that with 2.
     */
    public long mDirtyFlags = -1;

    @Override
    public final boolean Z() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void b0() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        e0();
    }

    @Override
    public final void V() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public SwipeToolbarBinding(View root) {
        // The array has 6 slots: 0 is the root and 1 to 5 come from the id map.
        this(root, f_2.d0(root, 6, null, sViewsWithIds));
    }

    private SwipeToolbarBinding(View root, Object[] views) {
        // The argument order follows the id map: toolbar 1, refresh layout 2, list 3, frames 4 and
        // 5.
        super(null, root, (FrameLayout) views[4], (FrameLayout) views[5], (RecyclerView) views[3],
                (ElmerioSwipeToRefreshLayout) views[2], (CustomToolbarView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        g0(root);
        // b0 runs last, after the fields and the root are set up.
        b0();
    }

    static {
        sViewsWithIds.put(2131364222, 1);
        sViewsWithIds.put(2131363747, 2);
        sViewsWithIds.put(2131363537, 3);
        sViewsWithIds.put(2131362180, 4);
        sViewsWithIds.put(2131363324, 5);
    }
}
