package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import adapters.ViewBindingAdapters;
import i2.b_2;
import i2.f_2;

/**
 * The id table starts at slot 2; slots 0 and 1 hold views found without an id.
 */
public final class ProductDetailBinding2 extends ProductCardBinding6 {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362705, 2);
    sViewIds.put(2131362927, 3);
    sViewIds.put(2131362622, 4);
    sViewIds.put(2131364211, 5);
    sViewIds.put(2131363534, 6);
  }

  public ProductDetailBinding2(b_2 bindingComponent, View root,
      ElmerioTextView title, ConstraintLayout container, View divider, RecyclerView recyclerView,
      ElmerioTextWithIconView actionText, View footer) {
    super(bindingComponent, root, title, container, divider, recyclerView, actionText, footer);
  }

  /**
   * Flag bit 1 triggers the border drawn in V.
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

  @Override
  public final void V() {
    // Flags are copied and cleared under the lock, then used outside it, so drawing does not hold
    // the lock.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (((dirtyFlags & 0x1L) != 0)) {

      // Border width 0 with radius 50 gives a fully rounded action row filled with a resource
      // colour.
      ViewBindingAdapters.setBorderStyle(this.actionText, f_2.Y(this.actionText, 2131099886), 0.0f, 0, 50.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }
  }
}
