/*
 * Abstract binding that keeps direct references to a shaped image, a label and two text-with-icon
 * views, for a concrete subclass to fill.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class TextWithIconBinding extends ViewDataBinding {
   public static final int defaultTagIndex = 0;
   public final ShapeableImageView imageView;
   public final ElmerioTextView labelView;
   public final ElmerioTextWithIconView primaryTextView;
   public final ElmerioTextWithIconView secondaryTextView;

   public TextWithIconBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView imageView, ElmerioTextWithIconView primaryTextView, ElmerioTextView labelView, ElmerioTextWithIconView secondaryTextView) {
      // 0 observable local fields: the binding reacts to nothing on its own, and the view fields
      // never change after this constructor.
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.primaryTextView = primaryTextView;
      this.labelView = labelView;
      this.secondaryTextView = secondaryTextView;
   }
}
