/*
 * Abstract base that stores a ShapeableImageView and an ElmerioTextView given by a concrete
 * subclass. It passes the root to ViewDataBinding with zero observable fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ShapeImageTextBinding3 extends ViewDataBinding {
  public static final int NONE = 0;

  public final ShapeableImageView image;

  public final ElmerioTextView title;

  /**
   * This constructor only assigns the two fields; no lookup or binding happens here.
   */
  public ShapeImageTextBinding3(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView image, ElmerioTextView title) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.title = title;
  }
}
