/*
 * Abstract binding base for a card with a container, two plain views, three icon views and three
 * text views. The inflate methods create the styled_card layout and return a StyledCardBinding.
 * Its constructor finds these views by id and tag, passes them to this constructor and schedules
 * the first bind.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconCardBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    // views
    public final ConstraintLayout container;
    public final View divider;
    public final ElmerioIcons endIcon;
    public final ElmerioIcons leadingIcon;
    public final View separator;
    public final ElmerioIcons startIcon;
    public final ElmerioTextView title;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView titleText;

    /**
     * StyledCardBinding fills these arguments from binding slots 5 to 13 in this order, so
     * reordering them changes which view each field holds.
     */
    public IconCardBinding2(DataBindingComponent bindingComponent, View root, View divider, ElmerioIcons endIcon, ConstraintLayout container, View separator, ElmerioIcons leadingIcon, ElmerioIcons startIcon, ElmerioTextView title, ElmerioTextView subtitleText, ElmerioTextView titleText) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.endIcon = endIcon;
        this.container = container;
        this.separator = separator;
        this.leadingIcon = leadingIcon;
        this.startIcon = startIcon;
        this.title = title;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /** Inflates the styled_card layout and binds its views. */
    public static IconCardBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; with attachToParent true a null
        // parent cannot be used.
        View root = inflater.inflate(R.layout.styled_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new StyledCardBinding(root);
    }
}
