/*
 * Concrete binding over PriceBinding that exposes a root ConstraintLayout, a ShapeableImageView
 * and a title, but binds no data. Construction from a View maps five slots, passes slots 0 to 2 to
 * the base, clears the root tag, and calls invalidateAll to request one rebind. executeBindings
 * then only clears the flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ImageOverlayBinding2 extends PriceBinding {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131363508, 1);
    sViewIds.put(2131364166, 2);
    sViewIds.put(2131362676, 3);
    sViewIds.put(2131362680, 4);
  }

  /**
   * Direct constructor with no lookup, root tag or invalidateAll, so mDirtyFlags keeps its default
   * 0 and no pass is scheduled.
   */
  public ImageOverlayBinding2(DataBindingComponent bindingComponent, View root,
      ConstraintLayout root_, ShapeableImageView image, ElmerioTextView title) {
    super(bindingComponent, root, root_, image, title);
  }

  public ImageOverlayBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewIds));
  }

  private ImageOverlayBinding2(View root, Object[] bindings) {
    // Slot 0, the layout root, serves both as the root_ argument and as the view whose tag is
    // cleared next. Slot 1 is image and slot 2 is title.
    super(null, root, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (ElmerioTextView) bindings[2]);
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
    // With no bindings to apply, resetting the flag is what turns hasPendingBindings back to
    // false.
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
