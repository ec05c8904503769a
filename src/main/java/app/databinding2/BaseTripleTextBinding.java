/*
 * Holds three text views, in order, as final fields and passes the binding component and root to
 * ViewDataBinding with zero observable local fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class BaseTripleTextBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ElmerioTextView firstText;

  public final ElmerioTextView secondText;

  public final ElmerioTextView thirdText;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseTripleTextBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextView firstText, ElmerioTextView secondText, ElmerioTextView thirdText) {
    // The 0 means this base registers no observable fields.
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
