package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Holds only a title view, set once.
 */
public abstract class TitleBinding2 extends f_2 {
  public static final int NONE = 0;

  public final ElmerioTextView title;

  public TitleBinding2(b_2 _bindingComponent, View _root,
      ElmerioTextView title) {
    super(_root, 0, _bindingComponent);
    this.title = title;
  }
}
