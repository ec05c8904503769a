/*
 * Abstract binding that holds a LinearLayoutCompat container, an icon and a label text for a
 * subclass to bind. The constructor stores the three views once and tracks no observable fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconLinearBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final ElmerioIcons iconView;

  @NonNull
  public final ElmerioTextView labelText;

  public IconLinearBinding(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root,
      @NonNull final LinearLayoutCompat containerLayout,
      @NonNull final ElmerioIcons iconView, @NonNull final ElmerioTextView labelText) {
    // 0 local fields are passed on, so nothing in this binding is observed for changes.
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public static final int NONE = 0;
}
