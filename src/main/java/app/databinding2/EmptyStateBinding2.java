/*
 * Binds an empty-state screen on EmptyListBinding2. It locates an EmptyStateView, a Lottie
 * animation, a list and a swipe-to-refresh layout. It puts the no_content word on the empty-state
 * title and colors the animation. executeBindings snapshots and clears the flags under the lock,
 * walks mLanguageWords through common.elements with a null check at each step, then updates the
 * views.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

/**
 * Empty-state screen: bit 0 tracks the language words and bit 1 the one-time setup; invalidateAll sets only
 * bit 1.
 */
public final class EmptyStateBinding2 extends EmptyListBinding2 {

  /**
   * Maps two view ids to slots 3 and 4, the refresh layout and the list; slots 0 to 2 are located
   * without an id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363747, 3);
    sViewsWithIds.put(2131363519, 4);
  }

  /**
   * All bits set until the constructor calls invalidateAll and narrows the flags to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public EmptyStateBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  // Receives the views collected from the root layout.
  private EmptyStateBinding2(View root, Object[] bindings) {

    // Slot 4, the list, is passed before slot 3, the refresh layout, to match the base
    // constructor's order rather than slot order.
    super(null, root, (EmptyStateView) bindings[2], (LottieAnimationView) bindings[1], (RecyclerView) bindings[4], (ElmerioSwipeToRefreshLayout) bindings[3]);
    this.emptyStateView.setTag(null);
    this.animationView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
      dirtyFlags = mDirtyFlags;
      // The snapshot keeps any bit set during the update for the next pass.
      mDirtyFlags = 0;
    }
    String languageWordsElementsGetNoContent = null;
    LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
    LanguageWords languageWords = mLanguageWords;
    LanguageWords.CommonWords languageWordsCommon = null;

    // With 0x2 from invalidateAll, the mask 0x3 matches, so the no_content lookup runs on the
    // first pass.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null mLanguageWords leaves the title text null.
      if (languageWords != null) {
        // read languageWords.common
        languageWordsCommon = languageWords.getCommon();
      }

      if (languageWordsCommon != null) {
        // read languageWords.common.elements
        languageWordsCommonElements = languageWordsCommon.getElements();
      }

      if (languageWordsCommonElements != null) {
        // read languageWords.common.elements.get("no_content")
        languageWordsElementsGetNoContent = languageWordsCommonElements.get("no_content");
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.emptyStateView.setTextTitle(languageWordsElementsGetNoContent);
    }
    // Coloring the animation needs bit 1, which is set here only by invalidateAll and the all-ones
    // start value.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingAdapters.setLottieColor(this.animationView);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing is marked dirty by field changes.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
