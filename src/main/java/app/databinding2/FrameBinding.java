/*
 * Data binding holding a single FrameLayout with no variables or observable fields. Its only
 * constructor takes the ready view and neither clears tags nor calls invalidateAll, so dirtyFlags
 * starts at 0; invalidateAll sets it to 1 and requests a rebind, and executeBindings just clears
 * it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final FrameLayout frame;

  public long dirtyFlags;

  public FrameBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout frame) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
    	dirtyFlags = 0;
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
