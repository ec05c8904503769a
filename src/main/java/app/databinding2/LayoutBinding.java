package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract binding exposing one constraint layout, with no constants or variables.
 */
public abstract class LayoutBinding extends i2.f_2 {
    public final ConstraintLayout layout;

    public LayoutBinding(i2.b_2 _bindingComponent, View _root
        , ConstraintLayout layout) {
        super(_root, 0, _bindingComponent);
        this.layout = layout;
    }

}
