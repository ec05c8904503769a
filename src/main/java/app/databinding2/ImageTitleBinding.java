package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;

/**
 * Slots 1 and 2 are filled from the id table; slot 0 is the root.
 */
public final class ImageTitleBinding extends ImageTextBinding4 {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362850, 1);
    sViewIds.put(2131364012, 2);
  }

  public ImageTitleBinding(b_2 bindingComponent, View root,
      AppCompatImageView icon, ElmerioTextView label) {
    super(bindingComponent, root, icon, label);
  }

  /**
   * Marks dirty and asks for a rebind.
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
   * Resets the flag; no view is changed.
   */
  @Override
  public final void V() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
