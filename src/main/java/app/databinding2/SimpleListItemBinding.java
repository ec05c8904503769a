/*
 * Binds a list row on BaseBinding without storing any child views. mapBindings fills five slots
 * and only the root's tag is cleared. A single dirty bit is set by invalidateAll and cleared by a
 * binding pass that evaluates nothing.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class SimpleListItemBinding extends BaseBinding {

  /**
   * Four view ids fill slots 1 to 4 of the mapped array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363695, 1);
    sViewsWithIds.put(2131364142, 2);
    sViewsWithIds.put(2131363980, 3);
    sViewsWithIds.put(2131363752, 4);
  }

  public long mDirtyFlags;

  public SimpleListItemBinding(View root, int count, Object localFieldsLastResolvedRefs) {

    super(root, count, localFieldsLastResolvedRefs);

  }

  public SimpleListItemBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private SimpleListItemBinding(View root, Object[] bindings) {
    // Passes 0 and null to the base as its count and resolved references, whatever views were
    // mapped.
    super(root, 0, null);
    ((View) bindings[0]).setTag(null);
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
      // There is nothing to evaluate; the pass only clears the flag.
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
