package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TwoTextBinding3 extends i2.f_2 {
   public static final int defaultTagIndex = 0;
   public final ElmerioTextView titleView;
   public final ElmerioTextView valueView;

   /**
    * Title comes before value; both are the same type, so swapping them compiles fine.
    */
   public TwoTextBinding3(i2.b_2 bindingComponent, View root, ElmerioTextView titleView, ElmerioTextView valueView) {
      super(root, 0, bindingComponent);
      this.titleView = titleView;
      this.valueView = valueView;
   }
}
