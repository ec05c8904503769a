/*
 * Abstract base with a single final title view, stored by the constructor after the root is
 * registered with ViewDataBinding with zero observable fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TitleBinding2 extends ViewDataBinding {
  public static final int NONE = 0;

  public final ElmerioTextView title;

  public TitleBinding2(DataBindingComponent _bindingComponent, View _root,
      ElmerioTextView title) {
    super(_bindingComponent, _root, 0);
    this.title = title;
  }
}
