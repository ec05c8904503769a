package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import bindingruntime.BaseBinding;
import bindingruntime.BindingComponent;

/**
 * Base class for a row with an icon and text; the component is the last argument, unlike the
 * sibling bases.
 */
public abstract class IconRowBinding extends BaseBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ConstraintLayout rootLayout;
    public final ElmerioIcons iconView;
    public final ElmerioTextView textView;

    public IconRowBinding( final View _root
        , final ConstraintLayout rootLayout, final ElmerioIcons iconView, final ElmerioTextView textView, final BindingComponent component) {
        // No observed fields, so the count is 0.
        super(_root, 0, component);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.textView = textView;
    }
}
