package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapters.ViewBindingAdapters;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

/**
 * Binding for the notification list screen: one animation view, an empty state, a list, a shimmer
 * placeholder and a swipe-to-refresh layout, plus eleven included shimmer cells.
 */
public final class NotificationListBinding extends EmptyStateListBinding2  {

    public static final Q9.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 18 bound slots; index 0 is the root, 1 hosts the includes, 2 is the
        // animation, 3 to 13 are included cells and 14 to 17 are views with ids.
        sIncludes = new Q9.c_2(18);
        // Eleven copies of the same shimmer cell layout are included under slot 1, one per index 3
        // to 13; the three arrays must stay the same length and in matching order.
        sIncludes.m0(1,
            new String[] {"cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504});
        // Each entry maps a view id to its slot in the bindings array; the slots must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363747, 14);
        sViewsWithIds.put(2131363547, 15);
        sViewsWithIds.put(2131363652, 16);
        sViewsWithIds.put(2131363158, 17);
    }
    /**
     * Starts with all bits set so the first check reports the binding as dirty before b0 runs.
     */
    public long mDirtyFlags = -1L;
    public final IconTextBinding3 mboundView3;
    public final IconTextBinding3 mboundView12;
    public final IconTextBinding3 mboundView13;
    public final IconTextBinding3 mboundView4;
    public final IconTextBinding3 mboundView5;
    public final IconTextBinding3 mboundView6;
    public final IconTextBinding3 mboundView7;
    public final IconTextBinding3 mboundView8;
    public final IconTextBinding3 mboundView9;
    public final IconTextBinding3 mboundView10;
    public final IconTextBinding3 mboundView11;

    public NotificationListBinding(View root) {
        this(root, i2.f_2.d0(root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Views found by id are cast by slot, so reordering sViewsWithIds or the include indices
     * changes which view each cast receives.
     */
    private NotificationListBinding(View root, Object[] bindings) {
        super(null, root
            , (LottieAnimationView) bindings[2]
            , (NewEmptyStateView) bindings[17]
            , (RecyclerView) bindings[15]
            , (ShimmerFrameLayout) bindings[16]
            , (ElmerioSwipeToRefreshLayout) bindings[14]
            );
        // Clearing tags on bound views keeps them from being treated as binding tags again later.
        this.animationView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Each included binding gets this binding as its parent through m; the null checks cover
        // layouts where an include slot is absent.
        this.mboundView3 = (IconTextBinding3) bindings[3];
        if (this.mboundView3 != null) {
            this.mboundView3.m = this;
        }
        this.mboundView12 = (IconTextBinding3) bindings[12];
        if (this.mboundView12 != null) {
            this.mboundView12.m = this;
        }
        this.mboundView13 = (IconTextBinding3) bindings[13];
        if (this.mboundView13 != null) {
            this.mboundView13.m = this;
        }
        this.mboundView4 = (IconTextBinding3) bindings[4];
        if (this.mboundView4 != null) {
            this.mboundView4.m = this;
        }
        this.mboundView5 = (IconTextBinding3) bindings[5];
        if (this.mboundView5 != null) {
            this.mboundView5.m = this;
        }
        this.mboundView6 = (IconTextBinding3) bindings[6];
        if (this.mboundView6 != null) {
            this.mboundView6.m = this;
        }
        this.mboundView7 = (IconTextBinding3) bindings[7];
        if (this.mboundView7 != null) {
            this.mboundView7.m = this;
        }
        this.mboundView8 = (IconTextBinding3) bindings[8];
        if (this.mboundView8 != null) {
            this.mboundView8.m = this;
        }
        this.mboundView9 = (IconTextBinding3) bindings[9];
        if (this.mboundView9 != null) {
            this.mboundView9.m = this;
        }
        this.mboundView10 = (IconTextBinding3) bindings[10];
        if (this.mboundView10 != null) {
            this.mboundView10.m = this;
        }
        this.mboundView11 = (IconTextBinding3) bindings[11];
        if (this.mboundView11 != null) {
            this.mboundView11.m = this;
        }
        // The root is registered before the first invalidation so the pending rebind is attached
        // to this view tree.
        g0(root);
        b0();
    }

    /**
     * Marks only bit 0x2 dirty, which drives the animation start, then invalidates every included
     * cell before scheduling a rebind.
     */
    @Override
    public final void b0() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView3.b0();
        mboundView4.b0();
        mboundView5.b0();
        mboundView6.b0();
        mboundView7.b0();
        mboundView8.b0();
        mboundView9.b0();
        mboundView10.b0();
        mboundView11.b0();
        mboundView12.b0();
        mboundView13.b0();
        e0();
    }

    /**
     * Reports dirty if this binding or any one of the eleven included cells has pending changes;
     * the first dirty one ends the search.
     */
    @Override
    public final boolean Z() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.Z()) {
            return true;
        }
        if (mboundView4.Z()) {
            return true;
        }
        if (mboundView5.Z()) {
            return true;
        }
        if (mboundView6.Z()) {
            return true;
        }
        if (mboundView7.Z()) {
            return true;
        }
        if (mboundView8.Z()) {
            return true;
        }
        if (mboundView9.Z()) {
            return true;
        }
        if (mboundView10.Z()) {
            return true;
        }
        if (mboundView11.Z()) {
            return true;
        }
        if (mboundView12.Z()) {
            return true;
        }
        if (mboundView13.Z()) {
            return true;
        }
        return false;
    }

    /**
     * Flags are read and cleared under the lock so a change made during binding is kept for the
     * next pass instead of being lost.
     */
    @Override
    public final void V() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The animation is started only on a full invalidation, not on later partial rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.startAnimation(this.animationView);
        }
        // Included cells are rebound after this binding's own views, in the same order they were
        // invalidated.
        mboundView3.W();
        mboundView4.W();
        mboundView5.W();
        mboundView6.W();
        mboundView7.W();
        mboundView8.W();
        mboundView9.W();
        mboundView10.W();
        mboundView11.W();
        mboundView12.W();
        mboundView13.W();
    }
}
