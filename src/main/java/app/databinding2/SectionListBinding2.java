/*
 * Base binding for a section with an icon, a list, a title and an icon-with-text view, exposed as
 * public final fields. The constructor passes the root and binding component to ViewDataBinding
 * with no observable fields and stores each view as given.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class SectionListBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    // views
    public final com.elmerio.views.widgets.ElmerioIcons iconView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView actionView;

    /**
     * The binding component and root come first, then the views. Each view has a distinct type, so
     * a wrong order is caught by the compiler.
     */
    public SectionListBinding2(DataBindingComponent bindingComponent, View root
        , ElmerioIcons iconView
        , RecyclerView recyclerView
        , ElmerioTextView titleView
        , ElmerioTextWithIconView actionView
    ) {
        // The 0 is the number of observable fields tracked.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.actionView = actionView;
    }

}
