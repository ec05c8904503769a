package app.databinding2;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Holds an image and title; both are fixed after construction.
 */
public abstract class ShapeImageTextBinding3 extends f_2 {
  public static final int NONE = 0;

  public final ShapeableImageView image;

  public final ElmerioTextView title;

  public ShapeImageTextBinding3(b_2 _bindingComponent, View _root,
      ShapeableImageView image, ElmerioTextView title) {
    super(_root, 0, _bindingComponent);
    this.image = image;
    this.title = title;
  }
}
