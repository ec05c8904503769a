/*
 * Abstract binding that keeps an icon view and a label text for a subclass. The constructor stores
 * both and passes a local field count of 0, so nothing is observed.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBinding12 extends ViewDataBinding {
  @NonNull
  public final ElmerioIcons iconView;

  @NonNull
  public final ElmerioTextView labelText;

  public IconTextBinding12(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root,
      @NonNull final ElmerioIcons iconView,
      @NonNull final ElmerioTextView labelText) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public static final int NONE = 0;
}
