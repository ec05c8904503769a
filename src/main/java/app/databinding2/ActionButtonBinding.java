package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioButtonView;

import base.BaseBinding;
import base.BindingComponent;

/**
 * Holds a button and the layout around it. Both are set once in the constructor.
 */
public abstract class ActionButtonBinding extends BaseBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout buttonLayout;
    public final ElmerioButtonView buttonView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The button comes before its layout in the parameters, and subclasses must pass the views in
     * that order.
     */
    public ActionButtonBinding(BindingComponent _bindingComponent, View _root, ElmerioButtonView buttonView,
                                  ConstraintLayout constraintLayout) {
        // Zero observable variables are registered.
        super(_root, 0, _bindingComponent);
        this.buttonView = buttonView;
        this.buttonLayout = constraintLayout;
    }

}
