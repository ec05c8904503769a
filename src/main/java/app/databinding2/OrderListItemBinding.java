/*
 * Binds an order row made of five pairs, each a plain view and a FrameLayout, inside a
 * LinearLayoutCompat, and passes them to FrameLayoutsBinding. Nothing is bound from data:
 * invalidateAll sets a single dirty bit and schedules a pass, and executeBindings only clears it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class OrderListItemBinding extends FrameLayoutsBinding {

  /**
   * Ten ids fill slots 1 to 10 in view-then-frame order for each of the five pairs; slot 0, the
   * root, and slot 11, the container, are located without an id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362126, 1);
    sViewsWithIds.put(2131362125, 2);
    sViewsWithIds.put(2131362128, 3);
    sViewsWithIds.put(2131362127, 4);
    sViewsWithIds.put(2131362130, 5);
    sViewsWithIds.put(2131362129, 6);
    sViewsWithIds.put(2131362132, 7);
    sViewsWithIds.put(2131362131, 8);
    sViewsWithIds.put(2131362134, 9);
    sViewsWithIds.put(2131362133, 10);
  }

  public long mDirtyFlags;

  public OrderListItemBinding(
      DataBindingComponent bindingComponent, View root,
      View firstView, FrameLayout firstFrame,
      View secondView, FrameLayout secondFrame,
      View thirdView, FrameLayout thirdFrame,
      View fourthView, FrameLayout fourthFrame,
      View fifthView, FrameLayout fifthFrame,
      LinearLayoutCompat container) {

    super(bindingComponent, root, firstView, firstFrame, secondView, secondFrame, thirdView, thirdFrame,
        fourthView, fourthFrame, fifthView, fifthFrame, container);

  }

  public OrderListItemBinding(View root) {
    // Twelve slots: the root, ten paired views and the container.
    this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
  }

  private OrderListItemBinding(View root, Object[] bindings) {
    // Odd slots are cast to View and even slots 2 to 10 to FrameLayout, so a layout that swaps a
    // pair fails here with ClassCastException.
    super(null, root, (View) bindings[1], (FrameLayout) bindings[2], (View) bindings[3], (FrameLayout) bindings[4], (View) bindings[5], (FrameLayout) bindings[6], (View) bindings[7], (FrameLayout) bindings[8], (View) bindings[9], (FrameLayout) bindings[10], (LinearLayoutCompat) bindings[11]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[11]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate; the pass only clears the flag.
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
