package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base for a binding of three text views; it observes no child objects.
 */
public abstract class BaseTripleTextBinding extends i2.f_2 {

  public static final int DEFAULT_VALUE;

  public final ElmerioTextView firstText;

  public final ElmerioTextView secondText;

  public final ElmerioTextView thirdText;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseTripleTextBinding(i2.b_2 _bindingComponent, View _root, ElmerioTextView firstText, ElmerioTextView secondText, ElmerioTextView thirdText) {
    // The 0 is the observed object count.
    super(_root, 0, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
