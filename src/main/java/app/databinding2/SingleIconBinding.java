package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Base class holding a single icon view; it has no variables.
 */
public abstract class SingleIconBinding extends i2.f_2 {

    public SingleIconBinding(i2.b_2 bindingComponent, View root, ElmerioIcons icon) {
        super(root, 0, bindingComponent);

        this.icon = icon; //Icon
    }

    public final ElmerioIcons icon;  //view icon
}
