/*
 * Concrete product details binding that finds every view by id or tag, passes twenty-two of them
 * to the base class and otherwise binds nothing. Its dirty flag only tracks whether a pass is
 * pending. invalidateAll sets it to 1 and requests a rebind, and executeBindings just clears it,
 * so no view is written by a pass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductDetailsBinding4 extends ProductDetailsBaseBinding {
   /**
    * Each entry maps a view id to its slot in the mapBindings array. Slots 1 to 24 come from ids
    * and slot 0 is the tagged root.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0, so nothing is pending until invalidateAll sets bit 1.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131362757, 1);
      sViewsWithIds.put(2131363809, 2);
      sViewsWithIds.put(2131364061, 3);
      sViewsWithIds.put(2131362831, 4);
      sViewsWithIds.put(2131363373, 5);
      sViewsWithIds.put(2131364075, 6);
      sViewsWithIds.put(2131364074, 7);
      sViewsWithIds.put(2131364149, 8);
      sViewsWithIds.put(2131364051, 9);
      sViewsWithIds.put(2131364050, 10);
      sViewsWithIds.put(2131364052, 11);
      sViewsWithIds.put(2131363981, 12);
      sViewsWithIds.put(2131363352, 13);
      sViewsWithIds.put(2131363355, 14);
      sViewsWithIds.put(2131364083, 15);
      sViewsWithIds.put(2131363635, 16);
      sViewsWithIds.put(2131364141, 17);
      sViewsWithIds.put(2131364070, 18);
      sViewsWithIds.put(2131363356, 19);
      sViewsWithIds.put(2131363583, 20);
      sViewsWithIds.put(2131363665, 21);
      sViewsWithIds.put(2131363666, 22);
      sViewsWithIds.put(2131362729, 23);
      sViewsWithIds.put(2131364248, 24);
   }

   /**
    * Takes already-located views and skips setRootTag and invalidateAll, so mDirtyFlags stays 0
    * and no rebind is requested.
    */
   public ProductDetailsBinding4(DataBindingComponent bindingComponent, View root, ImageView shareIcon, ImageView wishlistIcon, ConstraintLayout priceLayout, QuantityItemView quantityView, LinearLayout variantsLayout, RecyclerView relatedList, View divider, LinearLayoutCompat ratingLayout, ElmerioTextView titleView, ConstraintLayout infoLayout, ElmerioTextView brandView, ElmerioTextView priceView, ElmerioTextView oldPriceView, ElmerioTextView discountView, ElmerioTextView stockView, ElmerioTextView skuView, ElmerioTextView descriptionView, ElmerioTextView categoryView, ElmerioTextView tagView, ElmerioTextView shippingView, ElmerioTextView returnView, WeightAndSizeTableView sizeTable) {
      super(bindingComponent, root, shareIcon, wishlistIcon, priceLayout, quantityView, variantsLayout, relatedList, divider, ratingLayout, titleView, infoLayout, brandView, priceView, oldPriceView, discountView, stockView, skuView, descriptionView, categoryView, tagView, shippingView, returnView, sizeTable);
   }

   public ProductDetailsBinding4(View root) {
      // 25 slots: the tagged root at 0 plus the 24 id entries.
      this(root, ViewDataBinding.mapBindings(null, root, 25, null, sViewsWithIds));
   }

   private ProductDetailsBinding4(View root, Object[] bindings) {
      // Slots 1 to 22 go to the base constructor in its parameter order. Each bindings[n] must
      // hold the type it is cast to, or a ClassCastException is thrown here.
      super(null, root, (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[3], (QuantityItemView) bindings[4], (LinearLayout) bindings[5], (RecyclerView) bindings[6], (View) bindings[7], (LinearLayoutCompat) bindings[8], (ElmerioTextView) bindings[9], (ConstraintLayout) bindings[10], (ElmerioTextView) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[14], (ElmerioTextView) bindings[15], (ElmerioTextView) bindings[16], (ElmerioTextView) bindings[17], (ElmerioTextView) bindings[18], (ElmerioTextView) bindings[19], (ElmerioTextView) bindings[20], (ElmerioTextView) bindings[21], (WeightAndSizeTableView) bindings[22]);
      ((View) bindings[0]).setTag(null);
      // Tags the root with this binding so it can be found from the view, and does so before
      // invalidateAll requests the first pass.
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // There are no variables or expressions, so a pass only resets the flag. Doing so under the
      // lock keeps hasPendingBindings consistent with a concurrent invalidateAll.
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // True only after invalidateAll and before the next V.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 1 is the only flag this binding uses.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observables are registered, so no field change ever asks for a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returning false reports that this layout declares no variable with the given id.
      return false;
   }
}
