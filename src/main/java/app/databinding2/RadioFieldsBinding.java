/*
 * Abstract data binding that holds two edit texts and a RadioGroup for subclasses such as
 * RadioFieldBinding; the super call declares zero observable fields, and the binding passes live
 * in the subclass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.elmerio.views.widgets.ElmerioEditText;

public abstract class RadioFieldsBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ElmerioEditText firstText;

  @NonNull
  public final ElmerioEditText secondText;

  @NonNull
  public final RadioGroup group;

  public RadioFieldsBinding(DataBindingComponent _bindingComponent, View _root,
      ElmerioEditText firstText, ElmerioEditText secondText, RadioGroup group) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.group = group;
  }
}
