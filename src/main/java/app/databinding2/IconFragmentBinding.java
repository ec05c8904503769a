/*
 * Concrete binding that exposes an icon and a fragment container from its layout without writing
 * to either. The View constructor maps four slots, passes slots 1 and 2 to the base, clears the
 * root's tag, and calls invalidateAll to request a first pass. executeBindings only resets the
 * dirty flag, so that pass changes nothing on screen.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.elmerio.views.widgets.ElmerioIcons;

public final class IconFragmentBinding extends IconHostBinding {
  public static final SparseIntArray sViewIds;

  /**
   * Zero until invalidateAll sets bit 0x1; executeBindings returns it to zero.
   */
  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131363820, 1);
    sViewIds.put(2131362828, 2);
    sViewIds.put(2131363122, 3);
  }

  /**
   * Unlike the View constructor, this one neither tags the root nor calls invalidateAll, so
   * mDirtyFlags stays 0 and hasPendingBindings reports false.
   */
  public IconFragmentBinding(DataBindingComponent bindingComponent, View root,
      ElmerioIcons icon, FragmentContainerView iconsHost) {
    super(bindingComponent, root, icon, iconsHost);
  }

  public IconFragmentBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewIds));
  }

  private IconFragmentBinding(View root, Object[] bindings) {
    super(null, root, (ElmerioIcons) bindings[1], (FragmentContainerView) bindings[2]);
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
    // No bit selects any work here, so the flags are cleared without being read.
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
