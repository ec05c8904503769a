/*
 * Holds the list_screen views and builds them: an options view, an icon, a list, a refresh layout,
 * a title and a tab divider. inflate creates the layout unattached, adds it to the parent when
 * asked, and returns a ListScreenBindingImpl that maps the views into these fields.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ListScreenBinding extends ViewDataBinding {

    /**
     * Zero observable fields, the same count passed to the base constructor.
     */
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

    public ListScreenBinding(DataBindingComponent bindingComponent, View root, ElmerioTextWithIconView viewOptions, ElmerioIcons iconView, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout, ElmerioTextView titleView, View viewTabsDivider) {
        super(bindingComponent, root, 0);
        this.viewOptions = viewOptions;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.viewTabsDivider = viewTabsDivider;
    }

    /** Inflates the list_screen layout and binds its views. */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent must be non-null when attachToParent is true, because addView is called on it.
     * The one-argument overload passes null and false.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListScreenBindingImpl(root);
    }
}
