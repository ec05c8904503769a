/*
 * Abstract data binding that holds a DateTimeInputContainer, a ConstraintLayout and a label text
 * view for subclasses to bind; the super call declares zero observable fields, so it keeps no
 * binding state of its own.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class DateTimeContainerBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final DateTimeInputContainer container;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ElmerioTextView label;

  public DateTimeContainerBinding(DataBindingComponent _bindingComponent, View _root,
      DateTimeInputContainer container, ConstraintLayout layout, ElmerioTextView label) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.layout = layout;
    this.label = label;
  }
}
