/*
 * Binds an empty-state layout made of a Lottie animation, a container, a RecyclerView, an
 * ElmerioSwipeToRefreshLayout and a NewEmptyStateView, all taken from the array mapBindings
 * returns. Nothing is bound from data. invalidateAll sets flag bit 2, and when that bit is present
 * executeBindings hands the animation view to ViewBindingAdapters.setLottieColor. The View-only
 * constructor maps the views, clears the tags on slots 0, 5 and 6, tags the root with this binding
 * and schedules the first pass.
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
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class EmptyStateBinding extends EmptyStateBaseBinding {

    /**
     * Only slots 2 to 4 are keyed by id here; slots 0, 5 and 6 are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(2131363747, 2);
        viewIds.put(2131363533, 3);
        viewIds.put(2131364291, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is the full rebind bit that invalidateAll sets; the animation takes no input, so no other bit
        // applies.
        if ((dirtyFlags & 2L) != 0L) {
            // Acts on the animation view that the constructor took from slot 2.
            ViewBindingAdapters.setLottieColor(animationView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Requests a full rebind and schedules it through requestRebind.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public EmptyStateBinding(DataBindingComponent dataBindingComponent, View view, LottieAnimationView animationView, ConstraintLayout componentContainer, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout constraint, NewEmptyStateView newEmptyStateView) {
        super(dataBindingComponent, view, animationView, componentContainer, recyclerView, constraint, newEmptyStateView);
    }

    public EmptyStateBinding(View root) {
        // Seven slots, indices 0 to 6, matching the highest index the private constructor reads.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIds));
    }

    private EmptyStateBinding(View root, Object[] bindings) {
        // Slots 5 and 6 become the refresh layout and the empty-state view; slot 0 is not passed
        // up and is handled only as the root whose tag is cleared.
        super(null, root, (LottieAnimationView) bindings[2], (ConstraintLayout) bindings[3], (RecyclerView) bindings[4], (ElmerioSwipeToRefreshLayout) bindings[5], (NewEmptyStateView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first executeBindings call applies the animation colour.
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
