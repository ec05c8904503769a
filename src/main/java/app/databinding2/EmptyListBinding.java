/*
 * Holds the views of a search screen as public fields: an icon, an empty-state view, a search edit
 * field, a recycler list and a swipe-to-refresh container. It also carries a mutable words field
 * for localized text. inflate loads search_screen, optionally adds it to a parent, and returns a
 * SearchScreenBindingImpl for the new root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class EmptyListBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Neither final nor set by this constructor, so it stays null until something assigns it.
     */
    public LanguageWords words;
    public final ElmerioIcons iconView;
    public final EmptyStateView emptyStateView;
    public final ElmerioEditText searchEdit;
    public final RecyclerView recyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public EmptyListBinding(DataBindingComponent component, View view
        , ElmerioIcons iconView, EmptyStateView emptyStateView, ElmerioEditText searchEdit, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout) {
        // Zero observed local fields, so no field-change listeners are set up.
        super(component, view, 0);
        this.iconView = iconView;
        this.emptyStateView = emptyStateView;
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /** Inflates the search_screen layout and binds its views. */
    public static EmptyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when attachToParent is true; that case needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.search_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchScreenBindingImpl(root);
    }
}
