/*
 * Concrete binding over RadioImageBinding that exposes an ImageView, a RadioGroup, a divider and a
 * title, with no variables and no writes to views. The View constructor maps five slots, passes
 * slots 1 to 4 in base order, clears the root tag, and calls invalidateAll. The requested pass
 * only zeroes mDirtyFlags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.elmerio.views.widgets.ElmerioTextView;

public final class RadioGroupBinding22 extends RadioImageBinding {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131364166, 1);
    sViewIds.put(2131362828, 2);
    sViewIds.put(2131363635, 3);
    sViewIds.put(2131363361, 4);
  }

  /**
   * Accepts views directly and skips lookup and invalidateAll, so hasPendingBindings stays false.
   */
  public RadioGroupBinding22(DataBindingComponent bindingComponent, View root,
      ImageView image, RadioGroup radioGroup, View divider, ElmerioTextView title) {
    super(bindingComponent, root, image, radioGroup, divider, title);
  }

  public RadioGroupBinding22(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewIds));
  }

  private RadioGroupBinding22(View root, Object[] bindings) {
    // Slot 1 is image, 2 radioGroup, 3 divider and 4 title, one for each key in sViewIds.
    super(null, root, (ImageView) bindings[1], (RadioGroup) bindings[2], (View) bindings[3], (ElmerioTextView) bindings[4]);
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
    // Nothing to apply, so the pass just clears the flags.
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
