/*
 * Abstract base keeping final references to a list header's views: an icon, a title, a divider, a
 * recycler view and the root constraint layout. Unlike most bases here, its constructor takes the
 * DataBindingComponent last, so callers must pass it in that position.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListHeaderBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final RecyclerView recyclerView;
    public final View dividerView;
    public final ConstraintLayout rootLayout;
    public final ElmerioIcons iconView;
    public final ElmerioTextView titleView;

    static {
        DEFAULT_FLAG = 0;
    }

    public ListHeaderBinding2(View root,
                              View dividerView,
                              ConstraintLayout rootLayout,
                              RecyclerView recyclerView,
                              ElmerioIcons iconView,
                              ElmerioTextView titleView,
                              DataBindingComponent component) {
        // 0 local fields: the binding reacts to no data object changes.
        super(component, root, 0);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.titleView = titleView;
    }
}
