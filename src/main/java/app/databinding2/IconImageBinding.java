/*
 * Abstract binding that keeps direct references to an icon, a shaped image, their container and
 * title and subtitle texts, for a concrete subclass to fill.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconImageBinding extends ViewDataBinding {
   public static final int defaultTagIndex = 0;
   public final ConstraintLayout container;
   public final ElmerioIcons iconView;
   public final ShapeableImageView imageView;
   public final ElmerioTextView titleView;
   public final ElmerioTextView subtitleView;

   public IconImageBinding(DataBindingComponent bindingComponent, View root, ElmerioIcons iconView, ShapeableImageView imageView, ConstraintLayout container, ElmerioTextView titleView, ElmerioTextView subtitleView) {
      // Passing 0 local fields means this class registers no observables. The view references are
      // set once here and never change.
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.imageView = imageView;
      this.container = container;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
