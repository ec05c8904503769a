/*
 * Concrete binding for a layout with an image, a title and a divider line, built on
 * ImageTitleBinding2. The view constructor gathers the views with mapBindings, passes slots 1 to 3
 * up, clears the root's tag, ties itself to the root and marks itself dirty. It has no variables
 * or observed fields, so each rebind only clears mDirtyFlags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ImageTextBinding5 extends ImageTitleBinding2 {
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to the array slot it fills. Slot 0 holds the root.
    sViewsWithIds.put(2131364220, 1);
    sViewsWithIds.put(2131362832, 2);
    sViewsWithIds.put(2131364121, 3);
  }

  public ImageTextBinding5(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull ShapeableImageView image, @NonNull ElmerioTextView title, @NonNull View dividerLine) {
    super(_bindingComponent, _root, image, title, dividerLine);
  }

  public ImageTextBinding5(View root) {
    // 4 slots: the root plus the three mapped views.
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private ImageTextBinding5(View root, Object[] bindings) {
    // Slot 1 goes to the image, slot 2 to the title and slot 3 to the divider, in the base
    // constructor's order. A mismatched view type throws ClassCastException.
    super(null, root, (ShapeableImageView) bindings[1], (ElmerioTextView) bindings[2], (View) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // The root tag is set before invalidateAll, so the first requested rebind already belongs to
    // this root.
    setRootTag(root);
    invalidateAll();
  }

  // Clears the dirty flags; this layout has no bound expressions.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used. Any nonzero value keeps hasPendingBindings true until
      // executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Reports whether a binding is still pending.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Zero until the constructor's invalidateAll. It is read and written only under
   * synchronized(this).
   */
  public long mDirtyFlags;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
