/*
 * Abstract binding base that holds an icon view and a title text as final fields, with no bound
 * variables and no observed local fields; subclasses supply the binding methods.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBinding7 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ElmerioIcons icons;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public IconTextBinding7(DataBindingComponent _bindingComponent, View _root
        , ElmerioIcons icons, ElmerioTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.icons = icons;
        this.titleText = titleText;
    }

}
