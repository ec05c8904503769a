/*
 * Binds a layout with a web view, an icon, a plain view and a text by id and passes them to
 * WebIconBinding. Its passes write nothing, so the dirty flag only records that a rebind is
 * pending between invalidateAll and executeBindings.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class WebViewIconBinding extends WebIconBinding {
   /**
    * Slots 1 to 4 come from ids; slot 0, the root, comes from its binding tag.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Overwritten with 1 by the constructor's invalidateAll.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131364166, 1);
      sViewsWithIds.put(2131362828, 2);
      sViewsWithIds.put(2131363641, 3);
      sViewsWithIds.put(2131362446, 4);
   }

   public WebViewIconBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
   }

   // The views found in the layout, indexed as in sViewsWithIds.
   private WebViewIconBinding(View root, Object[] bindings) {
      // Slots go in the order 4, 2, 3, 1, following WebIconBinding's parameters rather than the
      // slot numbers.
      super(null, root, (ElmerioWebView)bindings[4], (ElmerioIcons)bindings[2], (View)bindings[3], (ElmerioTextView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag((String)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Only the flag is reset; with nothing to bind, this makes hasPendingBindings false
         // again.
         this.mDirtyFlags = 0L;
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
         this.mDirtyFlags = 1L;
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
