/*
 * Abstract binding base that stores two icon views and a label; IconGroupBinding supplies them
 * from its mapped slots.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBinding11 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    // views
    public final ElmerioIcons icon;
    public final ElmerioTextView label;
    public final ElmerioIcons secondaryIcon;

    /**
     * Unlike the other bases here, the root comes first and the DataBindingComponent last, with
     * the count of local fields fixed at 0.
     */
    public IconTextBinding11(View root, ElmerioIcons icon, ElmerioIcons secondaryIcon, ElmerioTextView label, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.label = label;
        this.secondaryIcon = secondaryIcon;
    }
}
