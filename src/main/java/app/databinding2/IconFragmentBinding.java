package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.elmerio.views.widgets.ElmerioIcons;

import i2.b_2;

/**
 * Holds an icon and a fragment container; the id table fills slots 1 to 3 for view lookup.
 */
public final class IconFragmentBinding extends IconHostBinding {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131363820, 1);
    sViewIds.put(2131362828, 2);
    sViewIds.put(2131363122, 3);
  }

  public IconFragmentBinding(b_2 bindingComponent, View root,
      ElmerioIcons icon, FragmentContainerView iconsHost) {
    super(bindingComponent, root, icon, iconsHost);
  }

  /**
   * Requests a full rebind by setting the single flag and scheduling it.
   */
  @Override
  public final void b0() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    e0();
  }

  @Override
  public final boolean Z() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Clearing flags is the whole rebind for this layout since it binds no values.
   */
  @Override
  public final void V() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
