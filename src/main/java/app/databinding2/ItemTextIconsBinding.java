/*
 * Declares a binding for an item with one icon and three text views inside a ConstraintLayout,
 * kept as final fields for subclasses.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ItemTextIconsBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final ElmerioIcons icon;

    public final ConstraintLayout layout;

    public final ElmerioTextView textView;

    public final ElmerioTextView secondTextView;

    public final ElmerioTextView thirdTextView;

    /**
     * Takes the root view first and the component last, the reverse of the other bindings here.
     * The three text views share a type, so passing them out of order still compiles.
     */
    public ItemTextIconsBinding(View view, ConstraintLayout layout, ElmerioIcons icon, ElmerioTextView textView, ElmerioTextView secondTextView, ElmerioTextView thirdTextView, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.icon = icon;
        this.layout = layout;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
