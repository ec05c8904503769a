/*
 * Holds the typed views of an icon row (an icon, a constraint layout, a plain view, and title and
 * subtitle text views) for subclasses such as IconTextsBinding to style. The constructor only
 * stores the references and registers zero observed fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconLayoutBinding extends ViewDataBinding {
    public final ElmerioIcons iconView;
    public final ConstraintLayout layout;
    public final View view;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;

    public IconLayoutBinding(final DataBindingComponent bindingComponent, final View root, final ElmerioIcons iconView, final ConstraintLayout layout, final View view, final ElmerioTextView titleView, final ElmerioTextView subtitleView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.layout = layout;
        this.view = view;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
