/*
 * Names an edit form's views: user, email and phone inputs with submit and cancel buttons. It
 * declares no inflate method; a subclass passes each view into the constructor, which keeps them
 * in final fields.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the fields and buttons of an edit form.
 */
public abstract class BodyWidget extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton submitButton;
    public final ElmerioEditText emailInput;
    public final ElmerioEditText phoneInput;
    public final ElmerioEditText userInput;

    public BodyWidget(DataBindingComponent bindingComponent, View root, MaterialButton cancelButton, MaterialButton submitButton, ElmerioEditText emailInput, ElmerioEditText phoneInput, ElmerioEditText userInput) {
        // A local field count of 0 means the binding observes nothing on its own.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.userInput = userInput;
    }
}
