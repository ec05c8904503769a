/*
 * Abstract binding for an option row with a button, an icon, a radio group, a divider and a text.
 * The text strings come from a LanguageWords object that each subclass must accept through
 * setWords. The views are fixed at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OptionButtonBinding extends ViewDataBinding {
    /**
     * Public and mutable; this class only stores the reference and never reads it.
     */
    public LanguageWords words;
    public final ElmerioButtonView button;
    public final ElmerioIcons icon;
    public final RadioGroup radioGroup;
    public final View divider;
    public final ElmerioTextView text;
    public OptionButtonBinding(DataBindingComponent _bindingComponent, View _root, ElmerioButtonView button, ElmerioIcons icon, RadioGroup radioGroup, View divider, ElmerioTextView text) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.icon = icon;
        this.radioGroup = radioGroup;
        this.divider = divider;
        this.text = text;
    }

    /**
     * Each concrete subclass decides how a new words value is stored and when it is rebound.
     */
    public abstract void setWords(LanguageWords words);

    public static final int DEFAULT_INDEX = 0;
}
