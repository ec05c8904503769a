/*
 * Declares the same list-state views as ListStateBinding, but with a NewEmptyStateView and no
 * words field. The inflate methods build the tabbed_empty_state layout and return a
 * TabbedEmptyStateBinding made from its root, attaching it to the parent only when asked.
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
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class ListStateNewBinding extends ViewDataBinding {
    public final LottieAnimationView loadingStateView;
    public final NewEmptyStateView newEmptyStateView;
    public final RecyclerView mainRecyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final TabLayout tabs;

    public ListStateNewBinding(final DataBindingComponent bindingComponent, final View root, final LottieAnimationView loadingStateView, final NewEmptyStateView newEmptyStateView, final RecyclerView mainRecyclerView, final ElmerioSwipeToRefreshLayout refreshLayout, final TabLayout tabs) {
        // Zero observed fields are registered with the base class.
        super(bindingComponent, root, 0);
        this.loadingStateView = loadingStateView;
        this.newEmptyStateView = newEmptyStateView;
        this.mainRecyclerView = mainRecyclerView;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
    }

    /** Inflates the tabbed_empty_state layout and binds its views. */
    public static ListStateNewBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static ListStateNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the addView below needs it non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.tabbed_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabbedEmptyStateBinding(root);
    }
}
