/*
 * Holds a left and a right icon and two constraint layouts of an item for a data binding, storing
 * each in a final field.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;

public abstract class ItemIconsBinding extends ViewDataBinding {

    public final ElmerioIcons leftIcon;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout innerLayout;
    public final ElmerioIcons rightIcon;

    /**
     * Arguments are positional: the first ConstraintLayout becomes contentLayout and the second
     * becomes innerLayout. Swapping them compiles but exchanges the two fields.
     */
    public ItemIconsBinding(DataBindingComponent bindingComponent,
                               View _root,
                               ElmerioIcons icon0,
                               ConstraintLayout constraintLayout,
                               ConstraintLayout constraintLayout2,
                               ElmerioIcons icon1) {
        super(bindingComponent, _root, 0);
        this.leftIcon = icon0;
        this.contentLayout = constraintLayout;
        this.innerLayout = constraintLayout2;
        this.rightIcon = icon1;
    }

}
