/*
 * Abstract binding for an options sheet with an action button, icon, radio group, divider and
 * title, stored as final fields along with the language words in mWords. Both inflate methods end
 * in the three-argument form, which inflates radio_options and returns a RadioOptionsBinding over
 * its root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RadioGroup;

import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RadioButtonsBinding extends ViewDataBinding {
    /**
     * Public field without a setter here, so writing it does not schedule a rebind.
     */
    public com.elmerio.models.LanguageWords mWords;
    public final static int defaultFlags = 0;

    public final com.elmerio.views.widgets.ElmerioButtonView actionButton;
    public final com.elmerio.views.widgets.ElmerioIcons iconView;
    public final android.widget.RadioGroup radioGroup;
    public final android.view.View divider;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    public RadioButtonsBinding(
        DataBindingComponent bindingComponent,
        View rootView,
        ElmerioButtonView actionButton,
        ElmerioIcons iconView,
        RadioGroup radioGroup,
        View divider,
        ElmerioTextView titleView)
    {
        super(bindingComponent, rootView, defaultFlags);
            this.actionButton = actionButton;
            this.iconView = iconView;
            this.radioGroup = radioGroup;
            this.divider = divider;
            this.titleView = titleView;
    }

    /** Inflates the radio_options layout and binds its views. */
    public static RadioButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the parent only supplies layout parameters. The view is added to
     * parent afterwards only when attachToParent is true, which then requires a non-null parent.
     */
    public static RadioButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RadioOptionsBinding(root);
    }
}
