package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * View holder for a layout with an icon, an image and two text lines.
 */
public abstract class IconImageBinding extends i2.f_2 {
   public static final int defaultTagIndex = 0;
   public final ConstraintLayout container;
   public final ElmerioIcons iconView;
   public final ShapeableImageView imageView;
   public final ElmerioTextView titleView;
   public final ElmerioTextView subtitleView;

   /**
    * Each view is stored as given; the parent receives tag index 0.
    */
   public IconImageBinding(i2.b_2 bindingComponent, View root, ElmerioIcons iconView, ShapeableImageView imageView, ConstraintLayout container, ElmerioTextView titleView, ElmerioTextView subtitleView) {
      super(root, 0, bindingComponent);
      this.iconView = iconView;
      this.imageView = imageView;
      this.container = container;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
