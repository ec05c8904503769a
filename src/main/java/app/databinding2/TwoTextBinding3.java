/*
 * Abstract binding holding the title and value text views of a two-text layout, for a concrete
 * subclass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TwoTextBinding3 extends ViewDataBinding {
   public static final int defaultTagIndex = 0;
   public final ElmerioTextView titleView;
   public final ElmerioTextView valueView;

   public TwoTextBinding3(DataBindingComponent bindingComponent, View root, ElmerioTextView titleView, ElmerioTextView valueView) {
      // No observable local fields are registered.
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.valueView = valueView;
   }
}
