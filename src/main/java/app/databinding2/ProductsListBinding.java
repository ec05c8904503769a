/*
 * Abstract binding for the products_list layout. It keeps final references to a toolbar, filter,
 * sort, refresh and loading animation views, three recycler views, several constraint layouts and
 * a card, plus two nested AvatarCardBinding instances for its empty states. Unlike the other
 * inflaters here, inflate does not use mapBindings. It looks each view up by id, passes them by
 * position into a ProductsScreenBinding, then invalidates that binding so it and both nested
 * bindings get a first pass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.elmerio.R;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.FiltersView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductsListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout listLayout;
    public final ConstraintLayout footerLayout;
    public final LottieAnimationView loadingView;
    public final ElmerioIcons iconView;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final CardView cardView;
    /**
     * Nested binding of an included layout; ProductsScreenBinding invalidates it, checks it and
     * runs it together with its own bindings.
     */
    public final AvatarCardBinding emptyState;
    public final AvatarCardBinding emptyStateSecondary;
    public final FiltersView filtersView;
    public final ArrangeSortView sortView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final ElmerioTextView titleView;
    public final CustomToolbarView toolbarView;

    static {
        DEFAULT_FLAG = 0;
    }

    public ProductsListBinding(DataBindingComponent component,
                               View root,
                               ElmerioIcons iconView,
                               ConstraintLayout headerLayout,
                               AvatarCardBinding emptyState,
                               AvatarCardBinding emptyStateSecondary,
                               FiltersView filtersView,
                               LottieAnimationView loadingView,
                               ConstraintLayout contentLayout,
                               ConstraintLayout listLayout,
                               RecyclerView firstList,
                               RecyclerView secondList,
                               RecyclerView thirdList,
                               ConstraintLayout footerLayout,
                               CardView cardView,
                               ArrangeSortView sortView,
                               ElmerioSwipeToRefreshLayout refreshLayout,
                               ElmerioTextView titleView,
                               CustomToolbarView toolbarView) {
        // 2 is the number of observable local fields reserved for this binding.
        super(component, root, 2);
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.emptyState = emptyState;
        this.emptyStateSecondary = emptyStateSecondary;
        this.filtersView = filtersView;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.sortView = sortView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.toolbarView = toolbarView;
    }

    /**
     * Inflates the search screen's layout (products_list) and binds its views by id; both empty
     * states are the included image_card4 layout.
     */
    public static ProductsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The unattached inflate returns the layout root, which the findViewById calls below
        // search.
        View root = inflater.inflate(R.layout.products_list, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        // Arguments map to constructor parameters by position, with a null component.
        // searchHistoryClear is iconView, searchLayout is headerLayout, and the two wrapped
        // empty-state views are emptyState and emptyStateSecondary. searchLoadMore is loadingView,
        // searchProducts, searchHistoryList and searchSuggestionsList are the first, second and
        // third lists, searchBottomSpace is footerLayout, and searchHistoryTitle is titleView. A
        // missing id leaves null in that field, and a view of another type throws
        // ClassCastException. Reordering the ids would swap fields of the same type without any
        // error.
        ProductsScreenBinding binding = new ProductsScreenBinding(null, root,
                root.findViewById(R.id.searchHistoryClear), root.findViewById(R.id.searchLayout),
                new ImageCardBinding4(root.findViewById(R.id.searchEmptyState)),
                new ImageCardBinding4(root.findViewById(R.id.resultsEmptyState)),
                root.findViewById(R.id.searchFilters), root.findViewById(R.id.searchLoadMore),
                root.findViewById(R.id.searchResultsLayout), root.findViewById(R.id.searchListLayout),
                root.findViewById(R.id.searchProducts), root.findViewById(R.id.searchHistoryList),
                root.findViewById(R.id.searchSuggestionsList), root.findViewById(R.id.searchBottomSpace),
                root.findViewById(R.id.searchSortCard), root.findViewById(R.id.searchSort),
                root.findViewById(R.id.searchRefresh), root.findViewById(R.id.searchHistoryTitle),
                root.findViewById(R.id.searchToolbar));
        // Sets the screen's flag and invalidates both empty-state bindings, scheduling the first
        // pass.
        binding.invalidateAll();
        return binding;
    }
}
