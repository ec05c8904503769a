/*
 * Gives typed access to a form's submit button, input field and hint text. inflate loads
 * form_input and returns a FormInputBinding, a subtype whose code fills these fields, while
 * callers keep the base type.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds a form field with its hint and submit button.
 */
public abstract class FormInputBindingBase extends ViewDataBinding {
    public final ElmerioButtonView submitButton;
    public final ElmerioEditText inputField;
    public final ElmerioTextView hintText;

    public FormInputBindingBase(DataBindingComponent bindingComponent, View root, ElmerioButtonView submitButton, ElmerioEditText inputField, ElmerioTextView hintText) {
        // Zero observable fields are registered, so onFieldChange is never reached for this base's
        // own fields.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.hintText = hintText;
    }

    /** Inflates the form_input layout and binds its views. */
    public static FormInputBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static FormInputBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.form_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FormInputBinding(root);
    }
}
