package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import i2.b_2;
import i2.f_2;

/**
 * Holds the views of a list screen with a toolbar, a refresh layout and a recycler; no observable
 * fields are declared.
 */
public abstract class ListScreenBinding extends f_2 {

    public static final int LOCAL_FIELD_COUNT;
    public final ElmerioTextWithIconView viewOptions;
    public final ElmerioIcons iconView;
    public final RecyclerView recyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final ElmerioTextView titleView;
    public final View viewTabsDivider;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * ListScreenBindingImpl feeds these from fixed binding slots, so the parameter order is part
     * of its contract.
     */
    public ListScreenBinding(b_2 bindingComponent, View root, ElmerioTextWithIconView viewOptions, ElmerioIcons iconView, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout, ElmerioTextView titleView, View viewTabsDivider) {
        super(root, 0, bindingComponent);
        this.viewOptions = viewOptions;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.viewTabsDivider = viewTabsDivider;
    }
}
