package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

/**
 * Abstract holder of a recycler inside a swipe-to-refresh layout.
 */
public abstract class RecyclerRefreshBinding extends i2.f_2 {
    public static final int DEFAULT_FLAGS;
    public final RecyclerView recyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RecyclerRefreshBinding(i2.b_2 _bindingComponent, View _root
        , RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout) {
        // No observed local fields.
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
