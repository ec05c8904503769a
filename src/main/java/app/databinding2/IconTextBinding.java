/*
 * Holds an icon view, a container view, a title, a text-with-icon view and a subtitle, and creates
 * the concrete binding by inflating a layout. Both inflate overloads reach the three-argument one,
 * which returns an ItemOptionBinding on the inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;

    public final ElmerioIcons icons;

    public final View container;

    public final ElmerioTextView titleText;

    public final ElmerioTextWithIconView actionText;

    public final ElmerioTextView subtitleText;

    public IconTextBinding(DataBindingComponent dataBindingComponent, View view, ElmerioIcons icons, View container, ElmerioTextView titleText, ElmerioTextWithIconView actionText, ElmerioTextView subtitleText) {
        // Zero local observable fields, so no listeners are registered.
        super(dataBindingComponent, view, 0);
        this.icons = icons;
        this.container = container;
        this.titleText = titleText;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
    }

    static {
        LAYOUT_ID = 0;
    }

    /** Inflates the item_option layout and binds its views. */
    public static IconTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true adds the root by hand and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemOptionBinding(root);
    }
}
