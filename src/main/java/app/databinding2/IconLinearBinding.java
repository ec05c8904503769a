package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract holder for a linear container with an icon and label.
 */
public abstract class IconLinearBinding extends i2.f_2 {
  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final ElmerioIcons iconView;

  @NonNull
  public final ElmerioTextView labelText;

  /**
   * Views are stored in the order given; the container comes first.
   */
  public IconLinearBinding(@Nullable final i2.b_2 _bindingComponent, @NonNull final View _root,
      @NonNull final LinearLayoutCompat containerLayout,
      @NonNull final ElmerioIcons iconView, @NonNull final ElmerioTextView labelText) {
    super(_root, 0, _bindingComponent);
    this.containerLayout = containerLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public static final int NONE = 0;
}
