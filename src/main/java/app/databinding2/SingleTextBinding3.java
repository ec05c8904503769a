package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public final class SingleTextBinding3 extends ViewDataBinding {
  @NonNull
  public final ElmerioTextView title;

  private SingleTextBinding3(@NonNull View _root, Object[] bindingComponents) {
    super(null, _root, 0);
    // Index 1 is the title and index 0 the root ConstraintLayout, matching the two-slot array
    // built in the public constructor.
    this.title = (ElmerioTextView) bindingComponents[1];
    ((ConstraintLayout) bindingComponents[0]).setTag(null);
    this.title.setTag(null);
    // setRootTag ties this binding to the root view; invalidateAll then marks everything dirty so the first pass
    // applies the title.
    setRootTag(_root);
    invalidateAll();
  }

  public SingleTextBinding3(@NonNull final View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 2, null, null));
  }

  // Clears the dirty flags and applies the title text.
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Bits 0x1 and 0x2 both cover the title; it is always set to null here since no variable
      // supplies text.
      TextViewBindingAdapter.setText(this.title, null);
    }
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Reports whether a binding is still pending.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Starts all-ones so Z reports pending work before the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
