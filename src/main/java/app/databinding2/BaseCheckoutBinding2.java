/*
 * Holds the views of a search bar as final fields: clear and QR-code icon buttons, the text input,
 * a frame, a progress bar and the enclosing container. The constructor passes the binding
 * component and root to ViewDataBinding with zero observed fields, then stores each view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;

public abstract class BaseCheckoutBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ElmerioIcons btnClearSearch;

  public final ElmerioIcons btnQrCode;

  public final ElmerioEditText etSearch;

  public final FrameLayout fakeLayout;

  public final ProgressBar progressBar;

  public final ConstraintLayout searchContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseCheckoutBinding2(DataBindingComponent _bindingComponent, View _root, ElmerioIcons btnClearSearch, ElmerioIcons btnQrCode, ElmerioEditText etSearch, FrameLayout fakeLayout, ProgressBar progressBar, ConstraintLayout searchContainer) {
    // Zero observable local fields, so no field change notification can mark this base dirty.
    super(_bindingComponent, _root, 0);
    this.btnClearSearch = btnClearSearch;
    this.btnQrCode = btnQrCode;
    this.etSearch = etSearch;
    this.fakeLayout = fakeLayout;
    this.progressBar = progressBar;
    this.searchContainer = searchContainer;
  }
}
