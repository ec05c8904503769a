/*
 * Declares the view fields of the gender_select layout, a group and two radio buttons, plus a
 * public mLanguageWords field. The inflate overloads inflate the layout unattached, add it to the
 * parent when asked and wrap the root in a GenderSelectBinding.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.models.LanguageWords;

public abstract class RadioGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Not final and starts null, so code that reads it must handle null.
     */
    public LanguageWords mLanguageWords;

    public final LinearLayoutCompat group;

    public final AppCompatRadioButton firstOption;

    public final AppCompatRadioButton secondOption;

    static {
        DEFAULT_VALUE = 0;
    }

    public RadioGroupBinding(DataBindingComponent _bindingComponent, View _root, LinearLayoutCompat group,
        AppCompatRadioButton firstOption, AppCompatRadioButton secondOption) {
      super(_bindingComponent, _root, 0);
      this.group = group;
      this.firstOption = firstOption;
      this.secondOption = secondOption;
    }

    /** Inflates the gender_select layout and binds its views. */
    public static RadioGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself; parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.gender_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GenderSelectBinding(root);
    }
}
