package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Base for an icon with a title and subtitle inside a layout, plus one extra view.
 */
public abstract class IconLayoutBinding extends f_2 {
    public final ElmerioIcons iconView;
    public final ConstraintLayout layout;
    public final View view;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;

    public IconLayoutBinding(final b_2 bindingComponent, final View root, final ElmerioIcons iconView, final ConstraintLayout layout, final View view, final ElmerioTextView titleView, final ElmerioTextView subtitleView) {
        super(root, 0, bindingComponent);
        this.iconView = iconView;
        this.layout = layout;
        this.view = view;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
