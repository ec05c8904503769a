/*
 * Binds a delete-account dialog on FourTextBinding2. It locates four text views and a frame root,
 * fills their texts from the language-words tree, and gives two of them colored shape backgrounds.
 * invalidateAll marks bit 1 and schedules a pass. executeBindings snapshots and clears the flags
 * under the lock, looks strings up through common.elements and pages.customers with a null check
 * at each level, then updates the views.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Delete-account dialog: bit 0 tracks language words, bit 1 the one-time styling that invalidateAll
 * schedules.
 */
public final class DeleteAccountBinding extends FourTextBinding2 {

  /**
   * Maps one view id to slot 5; the root in slot 0 and the text views in slots 1 to 4 are located
   * without an id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362835, 5);
  }

  /**
   * All bits set until the constructor's invalidateAll narrows them to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public DeleteAccountBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  // Receives the views collected from the root layout.
  private DeleteAccountBinding(View root, Object[] bindings) {

    // Slots are passed from 4 down to 1 to match the base constructor's parameter order.
    super(null, root, (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1]);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.valueView.setTag(null);
    this.actionView.setTag(null);
    setRootTag(root);
    // Schedules the first pass only after the tags are cleared and the binding is registered on
    // the root.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a bit set while views update is kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String languageWordsPagesCustomersGetDeleteAccount = null;
    String languageWordsElementsGetCancel = null;
    LanguageWords.ElmerioHashMap languageWordsPagesCustomers = null;
    LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
    LanguageWords languageWords = mLanguageWords;
    String languageWordsPagesCustomersGetDeleteCustomer = null;
    LanguageWords.PagesWords languageWordsPages = null;
    LanguageWords.CommonWords languageWordsCommon = null;

    // With dirtyFlags 0x2 from invalidateAll, 0x2 & 0x3 = 0x2, so the lookups run.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null mLanguageWords leaves all three strings null.
      if (languageWords != null) {
        // read languageWords.common
        languageWordsCommon = languageWords.getCommon();
        // read languageWords.pages
        languageWordsPages = languageWords.getPages();
      }

      if (languageWordsCommon != null) {
        // read languageWords.common.elements
        languageWordsCommonElements = languageWordsCommon.getElements();
      }
      if (languageWordsPages != null) {
        // read languageWords.pages.customers
        languageWordsPagesCustomers = languageWordsPages.getCustomers();
      }

      if (languageWordsCommonElements != null) {
        // read languageWords.common.elements.get("cancel")
        languageWordsElementsGetCancel = languageWordsCommonElements.get("cancel");
      }
      if (languageWordsPagesCustomers != null) {
        // read languageWords.pages.customers.get("delete_customer")
        languageWordsPagesCustomersGetDeleteCustomer = languageWordsPagesCustomers.get("delete_customer");
        // read languageWords.pages.customers.get("do_you_want_to_delete_your_account")
        languageWordsPagesCustomersGetDeleteAccount = languageWordsPagesCustomers.get("do_you_want_to_delete_your_account");
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The delete_customer text goes to both the title and the action view; the cancel word goes
      // to the subtitle and the account-deletion question to the value view.
      TextViewBindingAdapter.setText(this.titleView, languageWordsPagesCustomersGetDeleteCustomer);
      TextViewBindingAdapter.setText(this.subtitleView, languageWordsElementsGetCancel);
      TextViewBindingAdapter.setText(this.valueView, languageWordsPagesCustomersGetDeleteAccount);
      TextViewBindingAdapter.setText(this.actionView, languageWordsPagesCustomersGetDeleteCustomer);
    }
    // Only bit 1 triggers the backgrounds, so a pass with just bit 0 would refresh the texts and
    // leave the backgrounds alone.
    if ((dirtyFlags & 0x2L) != 0) {
      // Each view resolves its own color resource against its context; the remaining arguments are
      // the same for both calls.
      ViewBindingAdapters.setShapeBackground(this.titleView, ViewDataBinding.getColorFromResource(this.titleView, 2131099729), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
      ViewBindingAdapters.setShapeBackground(this.subtitleView, ViewDataBinding.getColorFromResource(this.subtitleView, 2131099886), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so only invalidateAll marks the flags dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
