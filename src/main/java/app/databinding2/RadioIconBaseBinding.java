/*
 * Holds final references to an icon, a radio button and their root layout, supplied by a subclass
 * that maps them from the inflated views. 0 observed local fields are declared to ViewDataBinding,
 * so no data is observed here.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;

public abstract class RadioIconBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ElmerioIcons icon;
    public final RadioButton radioButton;
    public final ConstraintLayout rootLayout;

    public RadioIconBaseBinding(DataBindingComponent bindingComponent, View v, ElmerioIcons icon, ConstraintLayout rootLayout, RadioButton radioButton) {
        super(bindingComponent, v, 0);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
    }
}
