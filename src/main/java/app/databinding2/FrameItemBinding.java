/*
 * Holds references to an icon, a frame layout, a divider and a title view. It offers no inflate
 * helper and no variables, and it passes a field count of 0 to the base.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class FrameItemBinding extends ViewDataBinding {

    /**
     * Zero, matching the count passed to the base constructor.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final ElmerioIcons icons;

    public final FrameLayout frameLayout;

    public final View divider;

    public final ElmerioTextView titleView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public FrameItemBinding(DataBindingComponent bindingComponent, View root, ElmerioIcons icons, FrameLayout frameLayout, View divider, ElmerioTextView titleView) {
        super(bindingComponent, root, 0);
        this.icons = icons;
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.titleView = titleView;
    }
}
