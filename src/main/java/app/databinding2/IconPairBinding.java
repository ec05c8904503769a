/*
 * Abstract holder for two ElmerioIcons, a ConstraintLayout and a caption, plus a public
 * mLanguageWords field that starts null until something assigns it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconPairBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    // variables
    public LanguageWords mLanguageWords;
    // views
    public final ElmerioIcons startIcon;
    public final ElmerioIcons endIcon;
    public final ConstraintLayout container;
    public final ElmerioTextView caption;

    /**
     * Passes 0 local fields, so ViewDataBinding tracks nothing observable; assigning
     * mLanguageWords schedules no rebind by itself.
     */
    public IconPairBinding(DataBindingComponent bindingComponent, View root, ElmerioIcons startIcon, ElmerioIcons endIcon,
                              ConstraintLayout container, ElmerioTextView caption) { super(bindingComponent, root, 0);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.container = container;
        this.caption = caption;
    }
}
