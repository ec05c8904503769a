package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import i2.b_2;
import i2.f_2;

/**
 * Base for the list screen variant with the new empty state view; unlike ListStateBinding it has
 * no words field.
 */
public abstract class ListStateNewBinding extends f_2 {
    public final LottieAnimationView loadingStateView;
    public final NewEmptyStateView newEmptyStateView;
    public final RecyclerView mainRecyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final TabLayout tabs;

    public ListStateNewBinding(final b_2 bindingComponent, final View root, final LottieAnimationView loadingStateView, final NewEmptyStateView newEmptyStateView, final RecyclerView mainRecyclerView, final ElmerioSwipeToRefreshLayout refreshLayout, final TabLayout tabs) {
        super(root, 0, bindingComponent);
        this.loadingStateView = loadingStateView;
        this.newEmptyStateView = newEmptyStateView;
        this.mainRecyclerView = mainRecyclerView;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
    }
}
