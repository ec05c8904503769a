/*
 * Abstract binding base that holds one ConstraintLayout as a final field and observes no local
 * fields; subclasses supply the binding methods.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class LayoutBinding extends ViewDataBinding {
    public final ConstraintLayout layout;

    public LayoutBinding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout layout) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
    }

}
