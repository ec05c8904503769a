package app.databinding2;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import binding.BaseBinding;
import binding.BindingComponent;

import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Base type for a layout with an icon and a fragment container.
 */
public abstract class IconHostBinding extends BaseBinding {

    public static final int DEFAULT_FLAG;
    public final FragmentContainerView fragmentContainer;
    public final ElmerioIcons iconView;

    static {
        DEFAULT_FLAG = 0;
    }

    public IconHostBinding(BindingComponent component,
                           View root,
                           ElmerioIcons iconView,
                           FragmentContainerView fragmentContainer) {
        // No observable fields are tracked for this layout.
        super(root, 0, component);
        this.iconView = iconView;
        this.fragmentContainer = fragmentContainer;
    }
}
