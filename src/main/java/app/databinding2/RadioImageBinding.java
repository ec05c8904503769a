package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Holds the views of one layout; every view field is set once in the constructor and never
 * reassigned, so callers may keep references to them.
 */
public abstract class RadioImageBinding extends f_2 {
  public static final int NONE = 0;

  public final ImageView image;

  public final RadioGroup radioGroup;

  public final View divider;

  public final ElmerioTextView title;

  public RadioImageBinding(b_2 _bindingComponent, View _root,
      ImageView image, RadioGroup radioGroup, View divider, ElmerioTextView title) {
    // The 0 passed here is the count of observed child bindings; this layout binds no expressions.
    super(_root, 0, _bindingComponent);
    this.image = image;
    this.radioGroup = radioGroup;
    this.divider = divider;
    this.title = title;
  }
}
