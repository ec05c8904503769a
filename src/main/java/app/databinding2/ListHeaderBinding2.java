package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BaseBinding;
import binding.BindingComponent;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base type for a header with a list; the component is the last argument, unlike most sibling
 * bindings.
 */
public abstract class ListHeaderBinding2 extends BaseBinding {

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
                              BindingComponent component) {
        // Passes zero observable fields to the base.
        super(root, 0, component);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.titleView = titleView;
    }
}
