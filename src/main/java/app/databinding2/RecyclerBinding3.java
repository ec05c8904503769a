/*
 * Concrete binding that holds one RecyclerView and binds no data. It has only a direct
 * constructor, so the caller supplies the view. Construction does no view lookup, root tagging or
 * invalidateAll, so mDirtyFlags is 0 until invalidateAll sets bit 0x1. executeBindings then only
 * clears it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding3 extends ViewDataBinding {
  public static final int NONE = 0;

  public final RecyclerView recyclerView;

  public long mDirtyFlags;

  public RecyclerBinding3(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Setting a bit makes hasPendingBindings true until the rebind requested next runs
      // executeBindings.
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
