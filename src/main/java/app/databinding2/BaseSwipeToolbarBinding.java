package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import i2.b_2;
import i2.f_2;

/**
 * Abstract holder for the views of the swipe-to-refresh toolbar layout. Subclasses supply the
 * views.
 */
public abstract class BaseSwipeToolbarBinding extends f_2 {

    public static final int NONE = 0;

    public final FrameLayout frameLayout;

    public final FrameLayout secondFrameLayout;

    public final RecyclerView recyclerView;

    public final ElmerioSwipeToRefreshLayout swipeRefreshLayout;

    public final CustomToolbarView toolbarView;

    /**
     * Each view is stored once in a final field. The constructor passes 0 to the superclass
     * together with the root view and component.
     */
    public BaseSwipeToolbarBinding(b_2 dataBindingComponent, View view, FrameLayout frameLayout, FrameLayout secondFrameLayout, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout swipeRefreshLayout, CustomToolbarView toolbarView) {
        super(view, 0, dataBindingComponent);
        this.frameLayout = frameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarView = toolbarView;
    }
}
