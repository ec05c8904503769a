/*
 * Holds the views of a list screen with an empty state: an empty-state view, a RecyclerView, a
 * swipe-to-refresh layout and a content constraint layout. The constructor stores each view in a
 * final field.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class EmptyListBinding4 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * This field is mutable and not set by the constructor, so it stays null until other code
     * assigns it.
     */
    public LanguageWords mLanguageWords;
    public final NewEmptyStateView emptyStateView;
    public final RecyclerView recyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final ConstraintLayout contentLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public EmptyListBinding4(DataBindingComponent _bindingComponent, View _root, NewEmptyStateView emptyStateView,
                                RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout, ConstraintLayout contentLayout) {
        // Passes zero observed local fields, so this base tracks no observables itself.
        super(_bindingComponent, _root, 0);
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
    }

}
