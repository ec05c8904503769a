/*
 * Declares the binding for the swipe_toolbar layout, exposing its two frames, the list, the
 * swipe-to-refresh wrapper and the toolbar as final fields. The static inflate methods hand the
 * inflated root to SwipeToolbarBinding, which locates those views.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class BaseSwipeToolbarBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final FrameLayout frameLayout;

    public final FrameLayout secondFrameLayout;

    public final RecyclerView recyclerView;

    public final ElmerioSwipeToRefreshLayout swipeRefreshLayout;

    public final CustomToolbarView toolbarView;

    public BaseSwipeToolbarBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, FrameLayout secondFrameLayout, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout swipeRefreshLayout, CustomToolbarView toolbarView) {
        // Declares no observed fields to the ViewDataBinding base.
        super(dataBindingComponent, view, 0);
        this.frameLayout = frameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarView = toolbarView;
    }

    /** Inflates the swipe_toolbar layout and binds its views. */
    public static BaseSwipeToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout params during inflation. The root is added to it
     * afterward only if attachToParent is true, and the result is always a SwipeToolbarBinding.
     */
    public static BaseSwipeToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SwipeToolbarBinding(root);
    }
}
