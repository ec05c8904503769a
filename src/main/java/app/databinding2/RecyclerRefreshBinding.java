/*
 * Abstract binding base that holds a list and its swipe-to-refresh container, with static inflate
 * helpers that return a RefreshListBinding built from the inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final RecyclerView recyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RecyclerRefreshBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /** Inflates the refresh_list layout and binds its views. */
    public static RecyclerRefreshBinding inflate(LayoutInflater inflater) {
        // Null parent and false: the view is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand keeps root as the layout's own view;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is constructed from the root alone.
        return new RefreshListBinding(root);
    }
}
