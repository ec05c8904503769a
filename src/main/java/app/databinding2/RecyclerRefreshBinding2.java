/*
 * Holds a RecyclerView and a swipe-to-refresh layout for a data binding.
 * RecyclerRefreshBindingImpl supplies both views from an inflated layout.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerRefreshBinding2(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView,
                                      ElmerioSwipeToRefreshLayout swipeToRefreshLayout) {
        // Passes zero observed local fields. The swipeToRefreshLayout parameter is stored as
        // refreshLayout.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeToRefreshLayout;
    }

}
