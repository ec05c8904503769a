/*
 * Binds a product card on IconImageBinding. It locates an arrow icon, an image, a container and
 * two text views in the inflated layout. The container gets a shape background built from two
 * resource colors. One dirty bit, set by invalidateAll, triggers that styling, and every variable
 * id is refused.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductCardBinding2 extends IconImageBinding {

  /**
   * Five view ids fill slots 2 to 6; slot 0, the root, is located without an id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362850, 2);
    sViewsWithIds.put(2131364012, 3);
    sViewsWithIds.put(2131362843, 4);
    sViewsWithIds.put(2131364114, 5);
    sViewsWithIds.put(2131362812, 6);
  }

  public long mDirtyFlags;

  public ProductCardBinding2(
      DataBindingComponent bindingComponent, View root,
      ElmerioIcons arrow,
      ShapeableImageView image,
      ConstraintLayout layout,
      ElmerioTextView primaryText,
      ElmerioTextView secondaryText) {

    super(bindingComponent, root, arrow, image, layout, primaryText, secondaryText);

  }

  public ProductCardBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private ProductCardBinding2(View root, Object[] bindings) {
    // The container handed to the base is the ConstraintLayout from slot 4, which the styling in
    // executeBindings draws on.
    super(null, root, (ElmerioIcons) bindings[2], (ShapeableImageView) bindings[3], (ConstraintLayout) bindings[4], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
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
      // Clearing inside the lock means an invalidateAll that lands during the update keeps its bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Both colors are resolved from resources against the container's context; with flags 0x1
      // this runs once per invalidation.
      ViewBindingAdapters.setShapeBackground(this.container, ViewDataBinding.getColorFromResource(this.container, 2131099828), 1.5f, ViewDataBinding.getColorFromResource(this.container, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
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
