/*
 * Binds a comment-report confirmation dialog: it locates a button and three text views, fills
 * their texts from the language-words tree, and gives the title view a colored shape background.
 * invalidateAll sets bit 1 and requestRebind later runs executeBindings, which snapshots and
 * clears the flags under the lock before touching views. Lookups go through common.elements and
 * mobile_app.strings with a null check at each level, so a missing level leaves the texts null.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CommentReportBinding extends ButtonTextBinding {

  /**
   * Maps one view id to slot 5; slots 0, 6, 7 and 8 are located during mapping without an id
   * entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362893, 5);
  }

  /**
   * Starts at 0; the bit 1 used by the update pass comes only from invalidateAll.
   */
  public long mDirtyFlags;

  public CommentReportBinding(
      View root, ElmerioButtonView button,
      ElmerioTextView description,
      ElmerioTextView helper,
      ElmerioTextView header,
      DataBindingComponent bindingComponent) {

    super(root, button, description, helper, header, bindingComponent);

  }

  public CommentReportBinding(View root) {
    // Nine slots are allocated; the constructor below reads slot 0 and slots 5 to 8.
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
  }

  private CommentReportBinding(View root, Object[] bindings) {
    super(root, (ElmerioButtonView) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8], null);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[6]).setTag(null);
    ((View) bindings[7]).setTag(null);
    ((View) bindings[8]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only bit 1 is set, yet the text block still runs because its mask 0x3 includes bit 1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts, so pending work is reported from construction until the first
      // executeBindings.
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
      // Copying and then clearing under the lock means a bit set while views are being updated
      // survives for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String languageWordsElementsGetConfirm = null;
    String languageWordsMobileAppStringsGetConfirmCommentReport = null;
    LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
    String languageWordsMobileAppStringsGetCommentReportTitle = null;
    LanguageWords.ElmerioHashMap languageWordsMobileAppStrings = null;
    LanguageWords languageWords = mLanguageWords;
    LanguageWords.CommonWords languageWordsCommon = null;
    LanguageWords.MobileApp languageWordsMobileApp = null;
    String languageWordsElementsGetCancel = null;

    // Example: dirtyFlags 0x2 gives 0x2 & 0x3 = 0x2, which is non-zero, so the lookups run.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null mLanguageWords leaves every string null, and the setters below then receive null.
      if (languageWords != null) {
        // read languageWords.common
        languageWordsCommon = languageWords.getCommon();
        // read languageWords.mobile_app
        languageWordsMobileApp = languageWords.getMobileApp();
      }

      if (languageWordsCommon != null) {
        // read languageWords.common.elements
        languageWordsCommonElements = languageWordsCommon.getElements();
      }
      if (languageWordsMobileApp != null) {
        // read languageWords.mobile_app.strings
        languageWordsMobileAppStrings = languageWordsMobileApp.getStrings();
      }

      if (languageWordsCommonElements != null) {
        // read languageWords.common.elements.get("cancel")
        languageWordsElementsGetCancel = languageWordsCommonElements.get("cancel");
        // read languageWords.common.elements.get("confirm")
        languageWordsElementsGetConfirm = languageWordsCommonElements.get("confirm");
      }
      if (languageWordsMobileAppStrings != null) {
        // read languageWords.mobile_app.strings.get("comment_report_title")
        languageWordsMobileAppStringsGetCommentReportTitle = languageWordsMobileAppStrings.get("comment_report_title");
        // read languageWords.mobile_app.strings.get("confirm_comment_report")
        languageWordsMobileAppStringsGetConfirmCommentReport = languageWordsMobileAppStrings.get("confirm_comment_report");
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The button gets the confirm word and the title view the cancel word; the two mobile_app
      // strings go to the description and hint views.
      ViewBindingAdapters.setText(this.actionButton, languageWordsElementsGetConfirm);
      TextViewBindingAdapter.setText(this.titleView, languageWordsElementsGetCancel);
      TextViewBindingAdapter.setText(this.descriptionView, languageWordsMobileAppStringsGetConfirmCommentReport);
      TextViewBindingAdapter.setText(this.hintView, languageWordsMobileAppStringsGetCommentReportTitle);
    }
    // The background depends on bit 1 alone, so a pass with only bit 0 set would update the texts
    // and skip it.
    if ((dirtyFlags & 0x2L) != 0) {
      // The color resource is resolved against the title view's context each time this runs.
      ViewBindingAdapters.setShapeBackground(this.titleView, ViewDataBinding.getColorFromResource(this.titleView, 2131099825), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change notification marks anything dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
