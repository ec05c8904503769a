/*
 * Abstract data binding holding a ConstraintLayout container, an icon and three text views for
 * subclasses. Its constructor takes the root first and the binding component last, unlike the
 * usual order, and passes zero observable fields to the super call.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ElmerioIcons icon;

  @NonNull
  public final ElmerioTextView firstText;

  @NonNull
  public final ElmerioTextView secondText;

  @NonNull
  public final ElmerioTextView thirdText;

  public ThreeTextBinding2(View _root, ConstraintLayout container, ElmerioIcons icon,
      ElmerioTextView firstText, ElmerioTextView secondText, ElmerioTextView thirdText,
      DataBindingComponent _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
