/*
 * Concrete binding over LayoutBinding that keeps only its root ConstraintLayout and binds no data.
 * The View constructor maps four slots, passes slot 0 as root_, clears that view's tag, and calls
 * invalidateAll. The resulting pass only zeroes mDirtyFlags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding2 extends LayoutBinding {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131363980, 1);
    sViewIds.put(2131364166, 2);
    sViewIds.put(2131363883, 3);
  }

  public LayoutBinding2(DataBindingComponent bindingComponent, View root,
      ConstraintLayout root_) {
    // No lookup and no invalidateAll happen here, so mDirtyFlags stays 0 until a caller
    // invalidates.
    super(bindingComponent, root, root_);
  }

  public LayoutBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewIds));
  }

  private LayoutBinding2(View root, Object[] bindings) {
    // bindings[0] is the layout root, filled by mapBindings since slot 0 has no id key.
    super(null, root, (ConstraintLayout) bindings[0]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing is the entire pass; hasPendingBindings is false afterwards.
    synchronized(this) {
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
