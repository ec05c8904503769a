/*
 * Abstract holder for a single ElmerioIcons view over a root, with no variables or observable
 * fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;

public abstract class SingleIconBinding extends ViewDataBinding {

    public SingleIconBinding(DataBindingComponent bindingComponent, View root, ElmerioIcons icon) {
        // Zero local fields to observe.
        super(bindingComponent, root, 0);

        this.icon = icon; //Icon
    }

    public final ElmerioIcons icon;  //view icon
}
