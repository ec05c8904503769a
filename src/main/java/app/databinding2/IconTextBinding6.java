/*
 * Abstract binding that keeps final references to an icon, a text view and a divider of one
 * layout, leaving the view mapping and the rebind logic to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBinding6 extends ViewDataBinding {
    public final ElmerioIcons icon;
    public final ElmerioTextView text;
    public final View divider;
    public IconTextBinding6(DataBindingComponent _bindingComponent, View _root, ElmerioIcons icon, ElmerioTextView text, View divider) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.text = text;
        this.divider = divider;
    }

    public static final int DEFAULT_INDEX = 0;
}
