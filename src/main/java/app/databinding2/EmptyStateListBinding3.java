/*
 * Holds final references to the views of the search_empty_state layout: search input, tabs,
 * pull-to-refresh list, animation, container and empty state. Its static inflate builds the
 * concrete SearchEmptyStateBindingImpl on the inflated root. The view fields are fixed at
 * construction, while words is a plain mutable field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elmerio.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.tapView.TabView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class EmptyStateListBinding3 extends ViewDataBinding {
    /**
     * Public and not final, with no setter here, so assigning it does not schedule a rebind by
     * itself.
     */
    public LanguageWords words;
    public final EmptyStateView emptyState;
    public final ElmerioEditText searchInput;
    public final LottieAnimationView animation;
    public final ConstraintLayout container;
    public final RecyclerView list;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final TabView tabs;
    public EmptyStateListBinding3(DataBindingComponent _bindingComponent, View _root, EmptyStateView emptyState, ElmerioEditText searchInput, LottieAnimationView animation, ConstraintLayout container, RecyclerView list, ElmerioSwipeToRefreshLayout refreshLayout, TabView tabs) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.emptyState = emptyState;
        this.searchInput = searchInput;
        this.animation = animation;
        this.container = container;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
    }

    public static final int DEFAULT_INDEX = 0;

    /** Inflates the brands screen layout (search box, tabs, pull-to-refresh list, empty state). */
    public static EmptyStateListBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, so root is always the layout's
        // own top view rather than parent. Passing attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.search_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built on root whether or not it was attached.
        return new SearchEmptyStateBindingImpl(root);
    }
}
