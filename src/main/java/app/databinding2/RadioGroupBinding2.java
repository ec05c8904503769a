package app.databinding2;

import android.view.View;
import android.widget.RadioGroup;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base holder for a layout with a single radio group.
 */
public abstract class RadioGroupBinding2 extends ViewDataBinding {
    public final static int defaultFlags = 0;

    public final android.widget.RadioGroup radioGroup;

    public RadioGroupBinding2(
        DataBindingComponent bindingComponent,
        View rootView,
        RadioGroup radioGroup)
    {
        // No observed fields, so the local field count is zero.
        super(rootView, defaultFlags, bindingComponent);
            this.radioGroup = radioGroup;
    }
}
