/*
 * Binds a two-text comment row: it locates the root and two text views in the inflated tree and
 * hands the text views to TwoTextBinding3. A single dirty bit is kept; nothing is bound from data,
 * so a pass only clears that bit.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public final class CommentItemBinding2 extends TwoTextBinding3 {

  /**
   * Maps two view ids to slots 1 and 2 of the array that mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364026, 1);
    sViewsWithIds.put(2131364027, 2);
  }

  public long mDirtyFlags;

  public CommentItemBinding2(
      DataBindingComponent bindingComponent, View root,
      ElmerioTextView title,
      ElmerioTextView description) {

    super(bindingComponent, root, title, description);

  }

  public CommentItemBinding2(View root) {
    // Three slots: 0 for the root, and 1 and 2 for the ids above.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private CommentItemBinding2(View root, Object[] bindings) {
    super(null, root, (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root so it can be found from the view later; invalidateAll
    // then schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    synchronized(this) {
      // There are no expressions to evaluate, so the pass only clears the bit that invalidateAll
      // set.
      mDirtyFlags = 0;
    }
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
