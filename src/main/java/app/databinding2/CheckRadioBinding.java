/*
 * Abstract base holding five child views (a check box, an icon view, a radio button and two texts)
 * as public final fields. A concrete subclass finds these views and passes them in. This class
 * registers the root with ViewDataBinding with zero observable fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CheckRadioBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final AppCompatCheckBox checkBox;

  public final ElmerioIcons icons;

  public final AppCompatRadioButton radioButton;

  public final ElmerioTextView secondaryText;

  public final ElmerioTextView primaryText;

  /**
   * Arguments arrive as checkBox, icons, radioButton, primaryText, secondaryText. The two texts
   * share a type, so a subclass that swaps them still compiles.
   */
  public CheckRadioBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatCheckBox checkBox, ElmerioIcons icons, AppCompatRadioButton radioButton,
      ElmerioTextView primaryText, ElmerioTextView secondaryText) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.icons = icons;
    this.radioButton = radioButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
