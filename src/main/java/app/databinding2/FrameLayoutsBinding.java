/*
 * Abstract binding for a layout built from header, body, footer, side and overlay areas plus a row
 * of actions. Each area is kept as a plain view and a frame layout. Its inflate methods load the
 * order_list_item layout and return the concrete OrderListItemBinding for the new root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class FrameLayoutsBinding extends ViewDataBinding {
   public static final int defaultTagIndex = 0;
   public final LinearLayoutCompat actionsLayout;
   public final View bodyView;
   public final FrameLayout bodyFrame;
   public final View footerView;
   public final FrameLayout footerFrame;
   public final View headerView;
   public final FrameLayout headerFrame;
   public final View overlayView;
   public final FrameLayout overlayFrame;
   public final View sideView;
   public final FrameLayout sideFrame;

   public FrameLayoutsBinding(DataBindingComponent bindingComponent, View root, View headerView, FrameLayout headerFrame, View bodyView, FrameLayout bodyFrame, View footerView, FrameLayout footerFrame, View sideView, FrameLayout sideFrame, View overlayView, FrameLayout overlayFrame, LinearLayoutCompat actionsLayout) {
      // No observable local fields. The view references below are final, so they stay fixed for
      // the binding's life.
      super(bindingComponent, root, 0);
      this.headerView = headerView;
      this.headerFrame = headerFrame;
      this.bodyView = bodyView;
      this.bodyFrame = bodyFrame;
      this.footerView = footerView;
      this.footerFrame = footerFrame;
      this.sideView = sideView;
      this.sideFrame = sideFrame;
      this.overlayView = overlayView;
      this.overlayFrame = overlayFrame;
      this.actionsLayout = actionsLayout;
   }

   /** Inflates the order_list_item layout and binds its views. */
   public static FrameLayoutsBinding inflate(LayoutInflater inflater) {
      // Builds a detached view with no parent; the caller must add it wherever it is needed.
      return inflate(inflater, null, false);
   }

   public static FrameLayoutsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Layout parameters come from parent when one is given, but the root is attached only by the
      // explicit addView below.
      View root = inflater.inflate(R.layout.order_list_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new OrderListItemBinding(root);
   }
}
