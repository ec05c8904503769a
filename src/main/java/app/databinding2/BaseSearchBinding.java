/*
 * Holds a search header's views as final fields: a logo, a title, a search icon, the text input
 * and its container. The constructor's parameter order differs from the field order and puts the
 * binding component last, so callers must match arguments by type and name rather than by
 * position.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class BaseSearchBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ShapeableImageView logo;

  public final ElmerioTextView titleView;

  public final ElmerioIcons searchIcon;

  public final ElmerioEditText searchInput;

  public final ConstraintLayout container;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseSearchBinding(View _root, ConstraintLayout container, ShapeableImageView logo, ElmerioEditText searchInput, ElmerioIcons searchIcon, ElmerioTextView titleView, DataBindingComponent _bindingComponent) {
    // No observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.logo = logo;
    this.titleView = titleView;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.container = container;
  }
}
