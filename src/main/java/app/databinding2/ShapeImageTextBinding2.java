/*
 * Binds an image-with-text layout. On a full rebind it gives the container an outlined shape
 * background and the image rounded corners. Neither step reads a variable, so the only trigger is
 * the bit set by invalidateAll, which the constructor calls once after tagging the root.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ShapeImageTextBinding2 extends ImageTextBinding {
   /**
    * The two text views are found by id in slots 3 and 4; slots 0 to 2 are located by binding tag.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * The all-ones start value is replaced by 2 in the constructor's invalidateAll.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131364099, 3);
      sViewsWithIds.put(2131364098, 4);
   }

   public ShapeImageTextBinding2(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
   }

   // The views found in the layout, indexed as in sViewsWithIds.
   private ShapeImageTextBinding2(View root, Object[] bindings) {
      // Slot 4 is passed before slot 3, so the argument order, not the slot order, decides where
      // the base class stores each text view.
      super(root, (ConstraintLayout)bindings[1], (ShapeableImageView)bindings[2], (ElmerioTextView)bindings[4], (ElmerioTextView)bindings[3], null);
      this.layout.setTag((String)null);
      this.imageView.setTag((String)null);
      ((ConstraintLayout)bindings[0]).setTag((String)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // With flags 2 after invalidateAll this block runs once. Later passes find the flags already
      // cleared and skip it until invalidateAll is called again.
      if ((dirtyFlags & 2L) != 0L) {
         ConstraintLayout layout = this.layout;
         ViewBindingAdapters.setShapeBackground(layout, 0, 1.5F, ViewDataBinding.getColorFromResource(layout, 2131099825), 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
         ViewBindingAdapters.setCornerRadius(this.imageView, 4.0F, 0.0F, 0.0F);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
