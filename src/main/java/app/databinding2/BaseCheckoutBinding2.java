package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Base for a checkout input binding: start and end icons, an input field, a progress frame and
 * bar, and a container.
 */
public abstract class BaseCheckoutBinding2 extends ViewDataBinding {

  /**
   * Always 0 and assigned in the static block.
   */
  public static final int DEFAULT_VALUE;

  public final ElmerioIcons iconStart;

  public final ElmerioIcons iconEnd;

  public final ElmerioEditText inputField;

  public final FrameLayout progressFrame;

  public final ProgressBar progressBar;

  public final ConstraintLayout container;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseCheckoutBinding2(DataBindingComponent _bindingComponent, View _root, ElmerioIcons iconStart, ElmerioIcons iconEnd, ElmerioEditText inputField, FrameLayout progressFrame, ProgressBar progressBar, ConstraintLayout container) {
    // Observes no child objects, so the count passed up is 0.
    super(_bindingComponent, _root, 0);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.inputField = inputField;
    this.progressFrame = progressFrame;
    this.progressBar = progressBar;
    this.container = container;
  }
}
