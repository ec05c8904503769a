/*
 * Declares the views of a list screen as final fields assigned once: a loading shimmer, an
 * empty-state view, a Lottie animation, and the list inside a swipe-to-refresh layout. No
 * variables or observed fields are involved.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class EmptyStateListBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final LottieAnimationView animationView;

    public final NewEmptyStateView emptyStateView;

    public final RecyclerView recyclerView;

    public final ElmerioSwipeToRefreshLayout refreshLayout;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * shimmerLayout comes before refreshLayout in these parameters, although the fields list them
     * the other way round, so positional callers must follow this order.
     */
    public EmptyStateListBinding2(DataBindingComponent _bindingComponent, View _root,
            LottieAnimationView animationView, NewEmptyStateView emptyStateView,
            RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
            ElmerioSwipeToRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.animationView = animationView;
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
    }

}
