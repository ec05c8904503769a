/*
 * Concrete binding for the order_details4 layout, created by DetailsBinding.inflate. The View
 * constructor maps nineteen slots, passes slots 0 and 2 through 17 to the base, clears the root
 * tag, and calls invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings takes
 * and clears the flags under the lock. When bit 0x2 was set, it gives layout3 a shape background
 * from a color resource. No variables or observed fields exist, so in this class only
 * invalidateAll sets that bit.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class OrderDetailsBinding4 extends DetailsBinding {
  /**
   * Keys are view ids and values are slot indexes in the array mapBindings fills; slots 0 and 1
   * have no key.
   */
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131364166, 2);
    sViewIds.put(2131362828, 3);
    sViewIds.put(2131363641, 4);
    sViewIds.put(2131363603, 5);
    sViewIds.put(2131362866, 6);
    sViewIds.put(2131364048, 7);
    sViewIds.put(2131362935, 8);
    sViewIds.put(2131363979, 9);
    sViewIds.put(2131363982, 10);
    sViewIds.put(2131363532, 11);
    sViewIds.put(2131364023, 12);
    sViewIds.put(2131362911, 13);
    sViewIds.put(2131363888, 14);
    sViewIds.put(2131363887, 15);
    sViewIds.put(2131363753, 16);
    sViewIds.put(2131362192, 17);
    sViewIds.put(2131363861, 18);
  }

  /**
   * Arguments go straight to the base in the same order, so for example layoutRateInfo lands in
   * layout3, text in iconText and totalPrice in text7. No invalidateAll runs, so mDirtyFlags stays
   * 0.
   */
  public OrderDetailsBinding4(DataBindingComponent bindingComponent, View root,
      ConstraintLayout root_, ElmerioIcons endIcon, ElmerioIcons startIcon,
      ConstraintLayout layoutAddressInfo, ConstraintLayout layoutOrderCancellation,
      ConstraintLayout layoutRateInfo, RecyclerView recyclerView, View divider, TableLayout table,
      ElmerioTextView amount, ElmerioTextView amount2, ElmerioTextView date, ElmerioTextView name,
      ElmerioTextView name2, ElmerioTextView status, ElmerioTextWithIconView text,
      ElmerioTextView totalPrice) {
    super(bindingComponent, root, root_, endIcon, startIcon, layoutAddressInfo, layoutOrderCancellation, layoutRateInfo, recyclerView, divider, table, amount, amount2, date, name, name2, status, text, totalPrice);
  }

  public OrderDetailsBinding4(View root) {
    // The count 19 makes 18 the highest index, which is the largest value in sViewIds.
    this(root, ViewDataBinding.mapBindings(null, root, 19, null, sViewIds));
  }

  private OrderDetailsBinding4(View root, Object[] bindings) {
    // Slots 2 and 3 become endIcon and startIcon, and 4 to 6 become layout1 to layout3. Slots 10
    // to 15 become text1 to text6, 16 becomes iconText and 17 becomes text7.
    super(null, root, (ConstraintLayout) bindings[0], (ElmerioIcons) bindings[2], (ElmerioIcons) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (RecyclerView) bindings[7], (View) bindings[8], (TableLayout) bindings[9], (ElmerioTextView) bindings[10], (ElmerioTextView) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[14], (ElmerioTextView) bindings[15], (ElmerioTextWithIconView) bindings[16], (ElmerioTextView) bindings[17]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This class uses bit 0x2 rather than 0x1. executeBindings tests the same mask, so the two
      // values must change together.
      mDirtyFlags = 0x2L;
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
    long dirtyFlags = 0;
    // Example: after invalidateAll, mDirtyFlags is 2. This copies 2 and resets the field to 0, so
    // 2 & 0x2 is nonzero and the background is set. A second call with no new invalidation copies
    // 0 and skips it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (((dirtyFlags & 0x2L) != 0)) {

      // layout3 is the view from slot 6. The color is resolved against it at bind time, and the
      // other arguments are fixed constants.
      ViewBindingAdapters.setShapeBackground(this.layout3, ViewDataBinding.getColorFromResource(this.layout3, 2131100976), 0.0f, 0, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f);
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
