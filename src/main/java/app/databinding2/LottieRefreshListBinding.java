/*
 * Concrete binding for a list with a Lottie animation and a recycler view, held in a
 * swipe-to-refresh layout and a content layout. The one-argument constructor maps the root's views
 * into a six-slot array, passes slots 2 to 5 up, clears the tags of the root and of slots 4 and 5,
 * and requests a bind. executeBindings then recolors the animation when bit 0x1 is set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class LottieRefreshListBinding extends LottieListBinding {

    // view ids and their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363747, 2);
        sViewsWithIds.put(2131363526, 3);
    }
    public long mDirtyFlags;

    public LottieRefreshListBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView animationView,
            RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout,
            ConstraintLayout contentLayout) {
        super(bindingComponent, root, animationView, recyclerView, refreshLayout, contentLayout);
    }

    public LottieRefreshListBinding(View root) {
        // Slots 2 and 3 come from the id table. Slots 4 and 5 are filled by mapBindings from
        // binding tags, which is why their tags are cleared below.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private LottieRefreshListBinding(View root, Object[] bindings) {
        super(null, root, (LottieAnimationView) bindings[2], (RecyclerView) bindings[3], (ElmerioSwipeToRefreshLayout) bindings[4], (ConstraintLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this class tests, so the constructor's call makes the first
            // executeBindings recolor the animation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, and the views are touched outside it, so a invalidateAll()
     * call during binding is kept for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Runs once per full rebind, after the constructor or any later invalidateAll
                // call.
                ViewBindingAdapters.setLottieColor(this.animationView);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can request a rebind through this path.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
