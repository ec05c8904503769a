/*
 * Binds a profile header on TextWithIconBinding. It locates an image, a text view and two
 * text-with-icon views in the inflated layout and gives the image rounded corners on the first
 * pass. The dirty flags start with every bit set; invalidateAll in the constructor narrows them to
 * bit 0 and schedules the pass, which executeBindings clears.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProfileHeaderBinding3 extends TextWithIconBinding {

  /**
   * Three view ids fill slots 2 to 4; slot 1, the image, and slot 0, the root, are located without
   * an id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364026, 2);
    sViewsWithIds.put(2131363948, 3);
    sViewsWithIds.put(2131364182, 4);
  }

  /**
   * Every bit is set until the constructor runs invalidateAll, so hasPendingBindings reports true
   * from the start.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileHeaderBinding3(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  // Receives the views collected from the root layout.
  private ProfileHeaderBinding3(View root, Object[] bindings) {

    super(null, root, (ShapeableImageView) bindings[1], (ElmerioTextWithIconView) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextWithIconView) bindings[4]);
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps a concurrent invalidation for the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Only runs when bit 0 is set, which only invalidateAll sets here.
      ViewBindingAdapters.setCornerRadius(this.imageView, 2.0f, 0.0f, 0.0f);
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
