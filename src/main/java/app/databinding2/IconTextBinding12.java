package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract holder pairing an icon with a label.
 */
public abstract class IconTextBinding12 extends i2.f_2 {
  @NonNull
  public final ElmerioIcons iconView;

  @NonNull
  public final ElmerioTextView labelText;

  /**
   * Views are stored as passed; no rebind logic lives in this class.
   */
  public IconTextBinding12(@Nullable final i2.b_2 _bindingComponent, @NonNull final View _root,
      @NonNull final ElmerioIcons iconView,
      @NonNull final ElmerioTextView labelText) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public static final int NONE = 0;
}
