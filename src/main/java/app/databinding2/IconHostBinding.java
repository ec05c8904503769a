/*
 * Abstract base that keeps final references to an icon and a fragment container view, set once by
 * the constructor for a subclass to use; the 0 passed to the superclass means it observes no data
 * objects.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.elmerio.views.widgets.ElmerioIcons;

public abstract class IconHostBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final FragmentContainerView fragmentContainer;
    public final ElmerioIcons iconView;

    static {
        DEFAULT_FLAG = 0;
    }

    public IconHostBinding(DataBindingComponent component,
                           View root,
                           ElmerioIcons iconView,
                           FragmentContainerView fragmentContainer) {
        super(component, root, 0);
        this.iconView = iconView;
        this.fragmentContainer = fragmentContainer;
    }
}
