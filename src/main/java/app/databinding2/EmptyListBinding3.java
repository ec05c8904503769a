package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

/**
 * Base holder for a list screen with refresh, sorting, an empty state and a loading animation.
 */
public abstract class EmptyListBinding3 extends ViewDataBinding {
    /**
     * Subclasses read this to fill the empty-state text; null leaves that text empty.
     */
    public com.elmerio.models.LanguageWords mWords;
    public final static int defaultFlags = 0;

    /**
     * All view fields are final and fixed when the binding is built.
     */
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final com.elmerio.views.EmptyStateView emptyState;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.cardview.widget.CardView cardView;
    public final com.elmerio.views.arrangeSort.ArrangeSortView sortView;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout refreshLayout;

    public EmptyListBinding3(
        DataBindingComponent bindingComponent,
        View rootView,
        LottieAnimationView animationView,
        CoordinatorLayout coordinator,
        EmptyStateView emptyState,
        RecyclerView recyclerView,
        CardView cardView,
        ArrangeSortView sortView,
        ElmerioSwipeToRefreshLayout refreshLayout)
    {
        // No observed fields, so changes to mWords take effect only on a rebind.
        super(bindingComponent, rootView, defaultFlags);
            this.animationView = animationView;
            this.coordinator = coordinator;
            this.emptyState = emptyState;
            this.recyclerView = recyclerView;
            this.cardView = cardView;
            this.sortView = sortView;
            this.refreshLayout = refreshLayout;
    }
}
