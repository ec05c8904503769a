/*
 * Concrete binding over OrderSummaryBinding3 for a layout rooted at a LinearLayoutCompat, exposing
 * two ConstraintLayouts and nine text views without writing to any. The View constructor maps
 * thirteen slots, passes slots 0 to 11 to the base, clears the root tag, and calls invalidateAll
 * to request one rebind. executeBindings only resets mDirtyFlags, so that pass leaves every view
 * unchanged.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public final class SummaryBinding extends OrderSummaryBinding3 {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    // Each key is a view id and each value is its slot in the thirteen-entry array. Values 1 to 12
    // are used, which leaves slot 0 for the root.
    sViewIds.put(2131362916, 1);
    sViewIds.put(2131364020, 2);
    sViewIds.put(2131362415, 3);
    sViewIds.put(2131364093, 4);
    sViewIds.put(2131363947, 5);
    sViewIds.put(2131364010, 6);
    sViewIds.put(2131363946, 7);
    sViewIds.put(2131363978, 8);
    sViewIds.put(2131363945, 9);
    sViewIds.put(2131363929, 10);
    sViewIds.put(2131362683, 11);
    sViewIds.put(2131364166, 12);
  }

  /**
   * Parameter order must match the parent constructor exactly, since many arguments share the type
   * ElmerioTextView and a swap would not fail to compile.
   */
  public SummaryBinding(DataBindingComponent bindingComponent, View root,
      LinearLayoutCompat root_, ConstraintLayout ll_price_need_to_pay,
      ConstraintLayout layExpandable, ElmerioTextView cashConvertedToDiscName,
      ElmerioTextView cashConvertedToDiscValue, ElmerioTextView amountOfPoints,
      ElmerioTextView paymentFeeName, ElmerioTextView paymentFeeValue, ElmerioTextView discountValue,
      ElmerioTextView discountName, ElmerioTextView totalValue, ElmerioTextView totalName) {
    // All twelve views go to the base unchanged. No lookup or invalidateAll happens, so
    // mDirtyFlags stays 0.
    super(bindingComponent, root, root_, ll_price_need_to_pay, layExpandable, cashConvertedToDiscName, cashConvertedToDiscValue, amountOfPoints, paymentFeeName, paymentFeeValue, discountValue, discountName, totalValue, totalName);
  }

  public SummaryBinding(View root) {
    // The count 13 covers slot 0 plus the twelve keyed values.
    this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewIds));
  }

  private SummaryBinding(View root, Object[] bindings) {
    // Slot 0 is root_ and slots 1 and 2 are the two ConstraintLayouts. Slots 3 to 11 become the
    // nine texts, in order from cashConvertedToDiscName to totalName.
    super(null, root, (LinearLayoutCompat) bindings[0], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8], (ElmerioTextView) bindings[9], (ElmerioTextView) bindings[10], (ElmerioTextView) bindings[11]);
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
    // Bit 0x1 selects nothing here, so the flags are cleared without being read.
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
