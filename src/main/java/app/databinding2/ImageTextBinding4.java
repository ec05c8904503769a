package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Binds an icon and a label; both references are fixed at construction and may not be swapped
 * later.
 */
public abstract class ImageTextBinding4 extends f_2 {
  public static final int NONE = 0;

  public final AppCompatImageView icon;

  public final ElmerioTextView label;

  public ImageTextBinding4(b_2 _bindingComponent, View _root,
      AppCompatImageView icon, ElmerioTextView label) {
    super(_root, 0, _bindingComponent);
    this.icon = icon;
    this.label = label;
  }
}
