/*
 * Holds final references to a root layout and the text-with-icon view inside it, passed in by a
 * subclass that maps the views. The 0 given to ViewDataBinding means no local fields are observed.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ElmerioTextWithIconView iconTextView;
    public final ConstraintLayout rootLayout;

    public IconTextBaseBinding(DataBindingComponent bindingComponent, View v, ConstraintLayout rootLayout, ElmerioTextWithIconView iconTextView) {
        super(bindingComponent, v, 0);
        this.rootLayout = rootLayout;
        this.iconTextView = iconTextView;
    }
}
