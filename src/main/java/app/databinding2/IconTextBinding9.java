/*
 * Holds a text view between a leading and a trailing icon for a data binding. The constructor
 * takes the binding component as its last argument, not its first, and passes it on with the root
 * and zero observed fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBinding9 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ElmerioIcons leadingIcon;
    public final ElmerioIcons trailingIcon;
    public final ElmerioTextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconTextBinding9(View _root, ElmerioIcons leadingIcon, ElmerioIcons trailingIcon, ElmerioTextView textView,
                               DataBindingComponent bindingComponent) {
        super(bindingComponent, _root, 0);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textView = textView;
    }

}
