/*
 * Binds a cart summary card. The constructor maps the layout's views, keeps two of them as its own
 * fields and requests a first pass. executeBindings reads the "summary" and "complete_order"
 * strings from the cart words in mWords. On a full rebind it also draws fixed shape backgrounds
 * for the card, the image and the summary area. Flags are snapshotted and cleared under the lock
 * before any view is touched.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

import app.util.AppStyleConfig;

public final class CartSummaryBinding2 extends CardBinding2 {
   /**
    * Slots 5 to 7 are found by view id; slots 0 to 4 come from binding tags and have those tags
    * cleared in the constructor.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ConstraintLayout summaryLayout;
   public final ElmerioTextView totalText;
   /**
    * Starts all-ones but is overwritten with 2 by invalidateAll in the constructor.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131362310, 5);
      sViewsWithIds.put(2131363899, 6);
      sViewsWithIds.put(2131364169, 7);
   }

   public CartSummaryBinding2(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
   }

   // The views found in the layout, indexed as in sViewsWithIds.
   private CartSummaryBinding2(View root, Object[] bindings) {
      super(null, root, (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[5], (AppCompatImageView)bindings[2], (ElmerioTextView)bindings[6], (ElmerioTextView)bindings[1], (ElmerioTextView)bindings[7]);
      this.layout.setTag((String)null);
      this.imageView.setTag((String)null);
      // summaryLayout and totalText are fields of this class only, so they are assigned here after
      // super rather than passed up.
      this.summaryLayout = (ConstraintLayout)bindings[0];
      this.summaryLayout.setTag((String)null);
      this.totalText = (ElmerioTextView)bindings[4];
      this.totalText.setTag((String)null);
      this.textView2.setTag((String)null);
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
      LanguageWords languageWords = this.mWords;
      // Bit 1 marks mWords as changed and bit 2 marks a full rebind; both texts refresh on
      // either.
      long languageDirty = 3L & dirtyFlags;
      String completeOrderText = null;
      String summaryText;
      // Any null step in mWords, pages or the cart map leaves both strings null, and the two text
      // views are then set to null text.
      if (languageDirty != 0L) {
         LanguageWords.PagesWords pages;
         if (languageWords != null) {
            pages = languageWords.getPages();
         } else {
            pages = null;
         }
         LanguageWords.ElmerioHashMap cart;
         if (pages != null) {
            cart = pages.getCart();
         } else {
            cart = null;
         }
         if (cart != null) {
            summaryText = cart.get("summary");
            completeOrderText = cart.get("complete_order");
         } else {
            summaryText = null;
         }
      } else {
         summaryText = null;
      }
      // The styling uses only constants, colour resources and AppStyleConfig, so it runs on the
      // full-rebind bit alone. With flags 1 the texts would refresh but the shapes would not be
      // redrawn.
      if ((dirtyFlags & 2L) != 0L) {
         ViewBindingAdapters.setShapeBackground(this.layout, AppStyleConfig.INSTANCE.getBaseColor(), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
         AppCompatImageView imageView = this.imageView;
         ViewBindingAdapters.setShapeBackground(imageView, ViewDataBinding.getColorFromResource(imageView, 2131099887), 0.0F, 0, 180.0F, 0.0F, 0.0F, 0.0F, 0.0F);
         ConstraintLayout summaryLayout = this.summaryLayout;
         ViewBindingAdapters.setShapeBackground(summaryLayout, ViewDataBinding.getColorFromResource(summaryLayout, 2131100976), 1.0F, ViewDataBinding.getColorFromResource(this.summaryLayout, 2131100959), 0.0F, 16.0F, 16.0F, 0.0F, 0.0F);
      }
      if (languageDirty != 0L) {
         // totalText receives the "complete_order" string and textView2 the "summary" string.
         TextViewBindingAdapter.setText(this.totalText, completeOrderText);
         TextViewBindingAdapter.setText(this.textView2, summaryText);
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
         // Setting 2 also refreshes both texts, since 3 & 2 is nonzero.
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
