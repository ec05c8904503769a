/*
 * Abstract binding that only keeps a radio group view as a final field and declares no observable
 * local fields to the superclass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RadioGroup;

public abstract class RadioGroupBinding2 extends ViewDataBinding {
    public final static int defaultFlags = 0;

    public final android.widget.RadioGroup radioGroup;

    public RadioGroupBinding2(
        DataBindingComponent bindingComponent,
        View rootView,
        RadioGroup radioGroup)
    {
        super(bindingComponent, rootView, defaultFlags);
            this.radioGroup = radioGroup;
    }
}
