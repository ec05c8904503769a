package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Exposes both a checkbox and a radio button; a subclass decides which one is used, and each
 * reference is final once built.
 */
public abstract class CheckRadioBinding extends f_2 {
  public static final int NONE = 0;

  public final AppCompatCheckBox checkBox;

  public final ElmerioIcons icons;

  public final AppCompatRadioButton radioButton;

  public final ElmerioTextView secondaryText;

  public final ElmerioTextView primaryText;

  public CheckRadioBinding(b_2 _bindingComponent, View _root,
      AppCompatCheckBox checkBox, ElmerioIcons icons, AppCompatRadioButton radioButton,
      ElmerioTextView primaryText, ElmerioTextView secondaryText) {
    // Argument order puts primaryText before secondaryText, which is the reverse of field order.
    super(_root, 0, _bindingComponent);
    this.checkBox = checkBox;
    this.icons = icons;
    this.radioButton = radioButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
