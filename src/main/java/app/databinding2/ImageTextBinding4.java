/*
 * Abstract base that stores an AppCompatImageView and an ElmerioTextView passed in by a concrete
 * subclass such as ImageTitleBinding. It registers the root with ViewDataBinding with zero
 * observable fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageTextBinding4 extends ViewDataBinding {
  public static final int NONE = 0;

  public final AppCompatImageView icon;

  public final ElmerioTextView label;

  public ImageTextBinding4(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView icon, ElmerioTextView label) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.label = label;
  }
}
