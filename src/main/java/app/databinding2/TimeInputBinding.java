/*
 * Abstract data binding holding a ConstraintLayout, a TimeView and a label text view; the super
 * call declares zero observable fields, so subclasses carry all the binding passes.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.timeInputView.TimeView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TimeInputBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TimeView timeView;

  @NonNull
  public final ElmerioTextView label;

  public TimeInputBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout layout, TimeView timeView, ElmerioTextView label) {
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.timeView = timeView;
    this.label = label;
  }
}
