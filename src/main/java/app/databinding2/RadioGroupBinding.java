package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.models.LanguageWords;

/**
 * Base binding for a two-option radio group plus the LanguageWords used to label it.
 */
public abstract class RadioGroupBinding extends i2.f_2 {
    public static final int DEFAULT_VALUE;

    public LanguageWords mLanguageWords;

    public final LinearLayoutCompat group;

    public final AppCompatRadioButton firstOption;

    public final AppCompatRadioButton secondOption;

    static {
        DEFAULT_VALUE = 0;
    }

    public RadioGroupBinding(i2.b_2 _bindingComponent, View _root, LinearLayoutCompat group,
        AppCompatRadioButton firstOption, AppCompatRadioButton secondOption) {
      // Passes 0 for the observed-field count, so this class observes nothing itself.
      super(_root, 0, _bindingComponent);
      this.group = group;
      this.firstOption = firstOption;
      this.secondOption = secondOption;
    }
}
