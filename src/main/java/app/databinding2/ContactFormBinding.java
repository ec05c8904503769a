/*
 * Binds a contact form layout. Its views, including phone and email inputs, a checkbox, a button
 * and several texts, are located by id or binding tag and handed to FormBinding. A pass reads the
 * "your_name" hint from the product words in mWords. On a full rebind it also gives the email view
 * and the edit field the same outlined shape background. The view-mapping constructor ends with
 * invalidateAll; the constructor taking ready views does not.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ContactFormBinding extends FormBinding {
   /**
    * Slots 3 to 11 are found by view id; slots 0 and 12 to 14 by binding tag.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0, so nothing is pending until invalidateAll marks a full rebind.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131364166, 3);
      sViewsWithIds.put(2131362828, 4);
      sViewsWithIds.put(2131363641, 5);
      sViewsWithIds.put(2131364181, 6);
      sViewsWithIds.put(2131364011, 7);
      sViewsWithIds.put(2131362093, 8);
      sViewsWithIds.put(2131363955, 9);
      sViewsWithIds.put(2131362320, 10);
      sViewsWithIds.put(2131362270, 11);
   }

   public ContactFormBinding(DataBindingComponent bindingComponent, View root, PhoneNumberView phoneNumberView, ElmerioButtonView buttonView, ElmerioCheckBox checkBox, EmailView emailView, ElmerioEditText nameEditText, ElmerioIcons icons, ConstraintLayout layout, View view, ElmerioTextView textView1, ElmerioTextView textView2, ElmerioTextView textView3, ElmerioTextView textView4) {
      // Skips setRootTag and invalidateAll, so mDirtyFlags stays 0 and hasPendingBindings returns
      // false until invalidateAll is called.
      super(bindingComponent, root, phoneNumberView, buttonView, checkBox, emailView, nameEditText, icons, layout, view, textView1, textView2, textView3, textView4);
   }

   public ContactFormBinding(View root) {
      // 15 is the size of the slot array that both the id entries and the tagged views index into.
      this(root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
   }

   private ContactFormBinding(View root, Object[] bindings) {
      // The slot order must match FormBinding's parameter order, and each slot must hold the cast
      // type or a ClassCastException is thrown here.
      super(null, root, (PhoneNumberView) bindings[3], (ElmerioButtonView) bindings[4], (ElmerioCheckBox) bindings[5], (EmailView) bindings[6], (ElmerioEditText) bindings[7], (ElmerioIcons) bindings[8], (ConstraintLayout) bindings[9], (View) bindings[10], (ElmerioTextView) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[14]);
      ((View) bindings[0]).setTag(null);
      ((View) bindings[12]).setTag(null);
      ((View) bindings[13]).setTag(null);
      ((View) bindings[14]).setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are copied and reset together so a bit set concurrently is not cleared without
      // being applied.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      LanguageWords languageWords = this.mWords;
      // Bit 1 means mWords changed and bit 2 means a full rebind; the hint refreshes on
      // either.
      long languageDirty = 3L & dirtyFlags;
      String yourNameHint = null;
      // If mWords, its pages or the products map is null, yourNameHint stays null and the field's
      // hint is cleared below.
      if (languageDirty != 0L) {
         LanguageWords.PagesWords pages;
         if (languageWords != null) {
            pages = languageWords.getPages();
         } else {
            pages = null;
         }
         LanguageWords.ElmerioHashMap products;
         if (pages != null) {
            products = pages.getProducts();
         } else {
            products = null;
         }
         if (products != null) {
            yourNameHint = products.get("your_name");
         }
      }
      // Both input views get identical shape arguments built from fixed colour resources, so this
      // needs only the full-rebind bit.
      if ((dirtyFlags & 2L) != 0L) {
         EmailView emailView = this.viewEmail;
         ViewBindingAdapters.setShapeBackground(emailView, ViewDataBinding.getColorFromResource(emailView, 2131100976), 1.5F, ViewDataBinding.getColorFromResource(this.viewEmail, 2131099825), 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
         ElmerioEditText nameEditText = this.viewEmailField;
         ViewBindingAdapters.setShapeBackground(nameEditText, ViewDataBinding.getColorFromResource(nameEditText, 2131100976), 1.5F, ViewDataBinding.getColorFromResource(this.viewEmailField, 2131099825), 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      }
      if (languageDirty != 0L) {
         // The hint comes from the products map's "your_name" key, or is null when that chain is
         // incomplete.
         this.viewEmailField.setHint(yourNameHint);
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
         // Writing 2 runs both blocks in executeBindings, since 3 & 2 and 2 & 2 are both nonzero.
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
