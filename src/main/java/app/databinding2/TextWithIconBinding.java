package app.databinding2;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * View holder for an image, a label and two icon text rows.
 */
public abstract class TextWithIconBinding extends i2.f_2 {
   public static final int defaultTagIndex = 0;
   public final ShapeableImageView imageView;
   public final ElmerioTextView labelView;
   public final ElmerioTextWithIconView primaryTextView;
   public final ElmerioTextWithIconView secondaryTextView;

   /**
    * The two icon texts share a type, so arguments must stay in primary-then-secondary order.
    */
   public TextWithIconBinding(i2.b_2 bindingComponent, View root, ShapeableImageView imageView, ElmerioTextWithIconView primaryTextView, ElmerioTextView labelView, ElmerioTextWithIconView secondaryTextView) {
      super(root, 0, bindingComponent);
      this.imageView = imageView;
      this.primaryTextView = primaryTextView;
      this.labelView = labelView;
      this.secondaryTextView = secondaryTextView;
   }
}
