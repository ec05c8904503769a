/*
 * Abstract base holding four child views handed in by a concrete subclass such as
 * RadioGroupBinding22. The fields are final and set only in the constructor.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RadioImageBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ImageView image;

  public final RadioGroup radioGroup;

  public final View divider;

  public final ElmerioTextView title;

  /**
   * Passes zero observable fields to ViewDataBinding, so this binding sets up no field-change
   * tracking.
   */
  public RadioImageBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView image, RadioGroup radioGroup, View divider, ElmerioTextView title) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.radioGroup = radioGroup;
    this.divider = divider;
    this.title = title;
  }
}
