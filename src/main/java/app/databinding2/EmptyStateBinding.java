package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.BindingAdapters;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

/**
 * Binds the empty state layout; only the animation has a binding, and it runs on a full rebind.
 */
public final class EmptyStateBinding extends EmptyStateBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(2131363747, 2);
        viewIds.put(2131363533, 3);
        viewIds.put(2131364291, 4);
    }

    @Override
    public final void V() {
        // The flags are read and cleared together under the lock, so a flag set during the pass is
        // not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is the full rebind bit that b0 sets; the animation takes no input, so no other bit
        // applies.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setDrawableAnimation(animationView);
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void b0() {
        synchronized (this) {
            // Requests a full rebind and schedules it through e0.
            this.dirtyFlags = 2L;
        }
        e0();
    }

    public EmptyStateBinding(i2.b_2 dataBindingComponent, View view, LottieAnimationView animationView, ConstraintLayout componentContainer, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout constraint, NewEmptyStateView newEmptyStateView) {
        super(dataBindingComponent, view, animationView, componentContainer, recyclerView, constraint, newEmptyStateView);
    }
}
