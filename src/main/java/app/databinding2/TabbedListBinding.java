/*
 * Base binding for a screen with a toolbar, tab layout, two RecyclerViews, an empty-state view and
 * a refresh layout. Its constructor stores the views in final fields, and inflate builds a
 * TabbedListBindingImpl from the inflated root. The languageWords field stays null until other
 * code sets it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class TabbedListBinding extends ViewDataBinding {

    public static final int NONE;

    public final NewEmptyStateView emptyStateCategories;

    public final Guideline guideline;

    public final ConstraintLayout rootLayout;

    public final RecyclerView rvCustomCategories;

    public final RecyclerView sideMenuElements;

    public final ElmerioSwipeToRefreshLayout refreshLayout;

    public final TabLayout topMenuElements;

    public final View topMenuShadow;

    public final CustomToolbarView toolbarView;

    /**
     * Not final and not set in the constructor.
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
        // Local field count 0: no observed fields.
        super(bindingComponent, root, 0);
        this.emptyStateCategories = emptyStateView;
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        // Parameter names differ from field names: firstList goes to rvCustomCategories,
        // secondList to sideMenuElements, tabLayout to topMenuElements and contentView to
        // topMenuShadow. Argument position, not name, decides the field.
        this.rvCustomCategories = firstList;
        this.sideMenuElements = secondList;
        this.refreshLayout = refreshLayout;
        this.topMenuElements = tabLayout;
        this.topMenuShadow = contentView;
        this.toolbarView = toolbarView;
    }

    /** Inflates the tabbed_list layout (the custom-design categories screen) and binds its views. */
    public static TabbedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent only for layout params, never attached by the inflater itself.
        View root = inflater.inflate(com.elmerio.R.layout.tabbed_list, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return new TabbedListBindingImpl(root);
    }
}
