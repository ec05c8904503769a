package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i2.b_2;
import i2.f_2;

/**
 * The only binding for a lone list; it needs no id table because the list is handed in directly.
 */
public final class RecyclerBinding3 extends f_2 {
  public static final int NONE = 0;

  public final RecyclerView recyclerView;

  public long mDirtyFlags;

  public RecyclerBinding3(b_2 bindingComponent, View root,
      RecyclerView recyclerView) {
    super(root, 0, bindingComponent);
    this.recyclerView = recyclerView;
  }

  /**
   * Marks the binding dirty and schedules a rebind.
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
   * Resets the dirty flag; no views are updated.
   */
  @Override
  public final void V() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
