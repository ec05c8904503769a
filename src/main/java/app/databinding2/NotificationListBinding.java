/*
 * Binds a notification list screen whose loading placeholder holds eleven included shimmer cells.
 * The constructor maps eighteen slots, passes the animation, empty-state view, RecyclerView,
 * shimmer layout and swipe-refresh layout to EmptyStateListBinding2, and stores and registers each
 * included cell binding. invalidateAll, hasPendingBindings and executeBindings first handle this
 * binding's own flag, whose only work is recolouring the animation, and then fan out over the
 * eleven children. No variables or observable fields are handled.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class NotificationListBinding extends EmptyStateListBinding2  {

    /**
     * The LinearLayout in slot 1 contains eleven includes of the same layout. They land in slots 3
     * to 13, and a size of eighteen covers indexes 0 to 17.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids for slots 14 to 17. Slots 0, 1 and 2 are not listed, and those are the three views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1,
            new String[] {"cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504, 2131558504});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363747, 14);
        sViewsWithIds.put(2131363547, 15);
        sViewsWithIds.put(2131363652, 16);
        sViewsWithIds.put(2131363158, 17);
    }
    /**
     * Starts with all bits set so the first check reports the binding as dirty before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Fields are named after their slot index. mboundView3 through mboundView13 hold the eleven
     * included cells.
     */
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
        // Eighteen slots, the same size given to sIncludes.
        this(root, ViewDataBinding.mapBindings(null, root, 18, sIncludes, sViewsWithIds));
    }
    private NotificationListBinding(View root, Object[] bindings) {
        // The base-class views come from slots 2 and 14 to 17, passed in the base constructor's
        // parameter order.
        super(null, root
            , (LottieAnimationView) bindings[2]
            , (NewEmptyStateView) bindings[17]
            , (RecyclerView) bindings[15]
            , (ShimmerFrameLayout) bindings[16]
            , (ElmerioSwipeToRefreshLayout) bindings[14]
            );
        // Tags are cleared only on the views in slots 0, 1 and 2.
        this.animationView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Each included binding gets this binding as its parent through setContainedBinding; the null checks cover
        // layouts where an include slot is absent.
        this.mboundView3 = (IconTextBinding3) bindings[3];
        if (this.mboundView3 != null) {
            setContainedBinding(this.mboundView3);
        }
        this.mboundView12 = (IconTextBinding3) bindings[12];
        if (this.mboundView12 != null) {
            setContainedBinding(this.mboundView12);
        }
        this.mboundView13 = (IconTextBinding3) bindings[13];
        if (this.mboundView13 != null) {
            setContainedBinding(this.mboundView13);
        }
        this.mboundView4 = (IconTextBinding3) bindings[4];
        if (this.mboundView4 != null) {
            setContainedBinding(this.mboundView4);
        }
        this.mboundView5 = (IconTextBinding3) bindings[5];
        if (this.mboundView5 != null) {
            setContainedBinding(this.mboundView5);
        }
        this.mboundView6 = (IconTextBinding3) bindings[6];
        if (this.mboundView6 != null) {
            setContainedBinding(this.mboundView6);
        }
        this.mboundView7 = (IconTextBinding3) bindings[7];
        if (this.mboundView7 != null) {
            setContainedBinding(this.mboundView7);
        }
        this.mboundView8 = (IconTextBinding3) bindings[8];
        if (this.mboundView8 != null) {
            setContainedBinding(this.mboundView8);
        }
        this.mboundView9 = (IconTextBinding3) bindings[9];
        if (this.mboundView9 != null) {
            setContainedBinding(this.mboundView9);
        }
        this.mboundView10 = (IconTextBinding3) bindings[10];
        if (this.mboundView10 != null) {
            setContainedBinding(this.mboundView10);
        }
        this.mboundView11 = (IconTextBinding3) bindings[11];
        if (this.mboundView11 != null) {
            setContainedBinding(this.mboundView11);
        }
        // Runs after all eleven children are stored, because invalidateAll calls into each of
        // them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own drives the animation colour.
                mDirtyFlags = 0x2L;
        }
        // Each child is marked dirty so that its own next pass reapplies its bindings. These calls
        // dereference every child field, so every include slot must be non-null at this point.
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        // The rebind is requested after the children are marked, so the scheduled pass finds all
        // of them dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is checked first, under the lock. The children are polled
            // only when it is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work; later children are not polled.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Applied only on a full invalidation, when bit 0x2 is set.
            ViewBindingAdapters.setLottieColor(this.animationView);
        }
        // Children are handled on every pass, whatever this binding's flags say; executeBindingsOn
        // lets each child run its own pending bindings.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because this layout declares none.
        return false;
    }
}
