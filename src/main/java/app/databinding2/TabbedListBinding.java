package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

/**
 * Abstract binding for a screen with tabs and two lists, an empty state, pull to refresh and a
 * toolbar.
 */
public abstract class TabbedListBinding extends ViewDataBinding {

    public static final int NONE;

    public final NewEmptyStateView emptyStateView;

    public final Guideline guideline;

    public final ConstraintLayout rootLayout;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final ElmerioSwipeToRefreshLayout refreshLayout;

    public final TabLayout tabLayout;

    public final View contentView;

    public final CustomToolbarView toolbarView;

    /**
     * Stays null until assigned, since the constructor does not set it.
     */
    public LanguageWords languageWords;

    static {
        NONE = 0;
    }

    public TabbedListBinding(DataBindingComponent bindingComponent, View root
        , NewEmptyStateView emptyStateView
        , Guideline guideline
        , ConstraintLayout rootLayout
        , RecyclerView firstList
        , RecyclerView secondList
        , ElmerioSwipeToRefreshLayout refreshLayout
        , TabLayout tabLayout
        , View contentView
        , CustomToolbarView toolbarView
    ) {
        // The nine views are stored in the given order without null checks, so callers must match
        // the parameter order.
        super(bindingComponent, root, 0);
        this.emptyStateView = emptyStateView;
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.contentView = contentView;
        this.toolbarView = toolbarView;
    }

}
