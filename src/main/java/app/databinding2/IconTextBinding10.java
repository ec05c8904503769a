/*
 * Holds an icons view with a title and a subtitle as final fields; the class is abstract, so a
 * subclass must find the views and pass them in.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBinding10 extends ViewDataBinding {

    /**
     * Observable field count for ViewDataBinding; zero registers none.
     */
    public static final int DEFAULT_VALUE = 0;

    public final ElmerioIcons icon;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;

    public IconTextBinding10(
            DataBindingComponent component,
            View    root,
            ElmerioIcons icon,
            ElmerioTextView titleText,
            ElmerioTextView subtitleText) {
        super(component, root, DEFAULT_VALUE);
        this.icon           = icon;
        this.titleText      = titleText;
        this.subtitleText   = subtitleText;
    }

}
