package app.databinding2;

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
public abstract class BaseCheckoutBinding2 extends i2.f_2 {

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

  public BaseCheckoutBinding2(i2.b_2 _bindingComponent, View _root, ElmerioIcons iconStart, ElmerioIcons iconEnd, ElmerioEditText inputField, FrameLayout progressFrame, ProgressBar progressBar, ConstraintLayout container) {
    // Observes no child objects, so the count passed up is 0.
    super(_root, 0, _bindingComponent);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.inputField = inputField;
    this.progressFrame = progressFrame;
    this.progressBar = progressBar;
    this.container = container;
  }
}
