package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import i2.b_2;
import i2.f_2;

/**
 * Base for a list screen with loading, empty, refresh and tab views; mWords holds the texts and is
 * set by subclasses.
 */
public abstract class ListStateBinding extends f_2 {
    public LanguageWords mWords;
    public final EmptyStateView emptyStateView;
    public final LottieAnimationView loadingStateView;
    public final RecyclerView mainRecyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final TabLayout tabs;

    public ListStateBinding(final b_2 bindingComponent, final View root, final EmptyStateView emptyStateView, final LottieAnimationView loadingStateView, final RecyclerView mainRecyclerView, final ElmerioSwipeToRefreshLayout refreshLayout, final TabLayout tabs) {
        super(root, 0, bindingComponent);
        this.emptyStateView = emptyStateView;
        this.loadingStateView = loadingStateView;
        this.mainRecyclerView = mainRecyclerView;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
    }
}
