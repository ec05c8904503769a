/*
 * Holds final references to the views of the filters_empty_state layout: filters, sort control,
 * tabs, card, pull-to-refresh list, animation and empty state, all inside a coordinator. The two
 * static inflate methods create the layout and wrap it in FiltersEmptyStateBindingImpl. The
 * one-argument form leaves the view detached.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.FiltersView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class FilterSortBinding extends ViewDataBinding {
    /**
     * A plain public field with no setter here; writing it does not schedule a rebind.
     */
    public LanguageWords words;
    public final FiltersView filters;
    public final LottieAnimationView animation;
    public final CoordinatorLayout coordinator;
    public final NewEmptyStateView emptyState;
    public final RecyclerView list;
    public final CardView card;
    public final ArrangeSortView arrangeSort;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final TabLayout tabs;
    public FilterSortBinding(DataBindingComponent _bindingComponent, View _root, FiltersView filters, LottieAnimationView animation, CoordinatorLayout coordinator, NewEmptyStateView emptyState, RecyclerView list, CardView card, ArrangeSortView arrangeSort, ElmerioSwipeToRefreshLayout refreshLayout, TabLayout tabs) {
        // The 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.filters = filters;
        this.animation = animation;
        this.coordinator = coordinator;
        this.emptyState = emptyState;
        this.list = list;
        this.card = card;
        this.arrangeSort = arrangeSort;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
    }

    public static final int DEFAULT_INDEX = 0;

    /** Inflates the filters_empty_state layout and binds its views. */
    public static FilterSortBinding inflate(LayoutInflater inflater) {
        // With a null parent the XML root's layout params are not resolved against any container,
        // and the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static FilterSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view itself, so root is the layout's top
        // view either way. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.filters_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The concrete binding is always created on root, attached or not.
        return new FiltersEmptyStateBindingImpl(root);
    }
}
