package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Holds the views of a frame item; no observable fields are declared.
 */
public abstract class FrameItemBinding extends f_2 {

    public static final int LOCAL_FIELD_COUNT;

    public final ElmerioIcons icons;

    public final FrameLayout frameLayout;

    public final View divider;

    public final ElmerioTextView titleView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Views are stored as passed; the subclass picks the slot behind each parameter.
     */
    public FrameItemBinding(b_2 bindingComponent, View root, ElmerioIcons icons, FrameLayout frameLayout, View divider, ElmerioTextView titleView) {
        super(root, 0, bindingComponent);
        this.icons = icons;
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.titleView = titleView;
    }
}
