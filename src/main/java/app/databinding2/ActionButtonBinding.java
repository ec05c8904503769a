/*
 * Exposes a button widget and its enclosing constraint layout from the action button layout.
 * Static inflate helpers build the concrete ActionButtonBinding2 over a freshly inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioButtonView;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout buttonLayout;
    public final ElmerioButtonView buttonView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActionButtonBinding(DataBindingComponent _bindingComponent, View _root, ElmerioButtonView buttonView,
                                  ConstraintLayout constraintLayout) {
        // Zero tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.buttonView = buttonView;
        this.buttonLayout = constraintLayout;
    }

    /** Inflates the action_button2 layout and binds its views. */
    public static ActionButtonBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached, and the caller must add it
        // to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout's own root rather than the
        // parent; a given parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.action_button2, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActionButtonBinding2(root);
    }
}
