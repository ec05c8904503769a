/*
 * Holds final references to the views of the checkout_form layout: a container, an edit text, a
 * check box, a circular progress indicator and two text views. The inflate methods are the entry
 * points. They inflate the layout without attaching it, add it to a parent if asked, and return a
 * CheckoutFormImplBinding built from the root, whose constructor finds the views and fills these
 * fields.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CheckoutFormBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final ConstraintLayout container;
    public final ElmerioEditText editText;
    public final AppCompatCheckBox checkBox;
    public final CircularProgressIndicator progressIndicator;
    public final ElmerioTextView labelView;
    public final ElmerioTextView hintView;

    static {
        DEFAULT_FLAG = 0;
    }

    public CheckoutFormBinding(DataBindingComponent component,
                               View root,
                               ElmerioEditText editText,
                               ConstraintLayout container,
                               AppCompatCheckBox checkBox,
                               CircularProgressIndicator progressIndicator,
                               ElmerioTextView labelView,
                               ElmerioTextView hintView) {
        // Zero observable local fields: the form watches no data object.
        super(component, root, 0);
        this.editText = editText;
        this.container = container;
        this.checkBox = checkBox;
        this.progressIndicator = progressIndicator;
        this.labelView = labelView;
        this.hintView = hintView;
    }

    /** Inflates the checkout_form layout and binds its views. */
    public static CheckoutFormBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    public static CheckoutFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false here keeps the return value the layout root, not the parent.
        View root = inflater.inflate(R.layout.checkout_form, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        // The concrete subclass maps the views and schedules its first binding pass.
        return new CheckoutFormImplBinding(root);
    }
}
