package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract holder of an icon and a title text, with no bound variables.
 */
public abstract class IconTextBinding7 extends i2.f_2 {
    public static final int DEFAULT_FLAGS;
    public final ElmerioIcons icons;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public IconTextBinding7(i2.b_2 _bindingComponent, View _root
        , ElmerioIcons icons, ElmerioTextView titleText) {
        // No observed local fields are registered.
        super(_root, 0, _bindingComponent);
        this.icons = icons;
        this.titleText = titleText;
    }

}
