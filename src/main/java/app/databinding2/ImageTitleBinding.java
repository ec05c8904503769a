/*
 * Concrete binding over ImageTextBinding4. The View constructor maps three slots, passes slot 1 as
 * icon and slot 2 as label, clears the root tag, and calls invalidateAll to schedule one rebind.
 * executeBindings only resets mDirtyFlags, so the icon and label are never written here.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class ImageTitleBinding extends ImageTextBinding4 {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362850, 1);
    sViewIds.put(2131364012, 2);
  }

  /**
   * Takes ready-made views and skips lookup, root tagging and invalidateAll, so no first pass is
   * requested.
   */
  public ImageTitleBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView icon, ElmerioTextView label) {
    super(bindingComponent, root, icon, label);
  }

  public ImageTitleBinding(View root) {
    // Three slots: 0 for the root plus the two keyed slots.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewIds));
  }

  private ImageTitleBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[1], (ElmerioTextView) bindings[2]);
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
    // Nothing is bound, so the flags are cleared without being inspected.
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
