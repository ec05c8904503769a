/*
 * Declares the views of a list screen that switches between states: an empty-state view, a loading
 * animation, a recycler list inside a swipe-to-refresh layout, and tabs. The words field is public
 * and starts null. The inflate methods build the articles_empty_state layout and return an
 * ArticlesEmptyStateBinding created from its root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class ListStateBinding extends ViewDataBinding {
    public LanguageWords mWords;
    public final EmptyStateView emptyStateView;
    public final LottieAnimationView loadingStateView;
    public final RecyclerView mainRecyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final TabLayout tabs;

    public ListStateBinding(final DataBindingComponent bindingComponent, final View root, final EmptyStateView emptyStateView, final LottieAnimationView loadingStateView, final RecyclerView mainRecyclerView, final ElmerioSwipeToRefreshLayout refreshLayout, final TabLayout tabs) {
        // Zero observed fields are registered, so nothing in this class marks the binding dirty.
        super(bindingComponent, root, 0);
        this.emptyStateView = emptyStateView;
        this.loadingStateView = loadingStateView;
        this.mainRecyclerView = mainRecyclerView;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
    }

    /** Inflates the articles_empty_state layout and binds its views. */
    public static ListStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the root is added to the parent at most once, below, and only
        // when asked; the parent must then be non-null.
        View root = inflater.inflate(R.layout.articles_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ArticlesEmptyStateBinding(root);
    }
}
