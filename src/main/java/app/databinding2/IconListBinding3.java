/*
 * Abstract binding that holds the views of an icon-and-title list block with a divider, container
 * and recycler view as final fields. It declares no variables and no inflate methods.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconListBinding3 extends ViewDataBinding {
    public final static int defaultFlags = 0;

    public final com.elmerio.views.widgets.ElmerioIcons iconView;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    public IconListBinding3(
        View rootView,
        View divider,
        ConstraintLayout container,
        RecyclerView recyclerView,
        ElmerioIcons iconView,
        ElmerioTextView titleView,
        DataBindingComponent bindingComponent)
    {
        // The component is the last constructor argument but goes first to the superclass;
        // defaultFlags of 0 declares no observable local fields.
        super(bindingComponent, rootView, defaultFlags);
            this.iconView = iconView;
            this.divider = divider;
            this.container = container;
            this.recyclerView = recyclerView;
            this.titleView = titleView;
    }
}
