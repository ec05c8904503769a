/*
 * Holds typed references to a list row's constraint layout and its main and sub icons; a subclass
 * supplies the views and any binding logic.
 */
package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Holds a list row: its layout and two icons.
 */
public abstract class ListItemBinding2 extends ViewDataBinding {
    public final ElmerioIcons subIcon;
    public final ConstraintLayout layout;
    public final ElmerioIcons mainIcon;

    public ListItemBinding2(DataBindingComponent bindingComponent, View root, ElmerioIcons subIcon, ConstraintLayout layout, ElmerioIcons mainIcon) {
        // Zero observable fields are tracked, so no field change triggers a rebind from here.
        super(bindingComponent, root, 0);
        this.subIcon = subIcon;
        this.layout = layout;
        this.mainIcon = mainIcon;
    }
}
