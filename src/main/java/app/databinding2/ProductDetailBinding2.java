/*
 * Concrete binding over ProductCardBinding6 whose only bind-time work is a shape background on
 * actionText. The View constructor maps eight slots, passes slots 2 to 7 to the base, and clears
 * the tags of the root and footer views. It then calls invalidateAll to set bit 0x1 and request a
 * rebind. executeBindings takes and clears the flags under the lock and draws the background only
 * when that bit was set.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProductDetailBinding2 extends ProductCardBinding6 {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    // Only slots 2 to 6 are keyed by id; slots 0 and 7, the root and the footer, are left for
    // mapBindings to place without a key here.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362705, 2);
    sViewIds.put(2131362927, 3);
    sViewIds.put(2131362622, 4);
    sViewIds.put(2131364211, 5);
    sViewIds.put(2131363534, 6);
  }

  public ProductDetailBinding2(DataBindingComponent bindingComponent, View root,
      ElmerioTextView title, ConstraintLayout container, View divider, RecyclerView recyclerView,
      ElmerioTextWithIconView actionText, View footer) {
    // Direct constructor with no lookup or invalidateAll, so the background is not applied until a
    // caller invalidates.
    super(bindingComponent, root, title, container, divider, recyclerView, actionText, footer);
  }

  public ProductDetailBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewIds));
  }

  private ProductDetailBinding2(View root, Object[] bindings) {
    // Slot 2 is title, 3 is container, 4 is divider, 5 is recyclerView, 6 is actionText and 7 is
    // footer.
    super(null, root, (ElmerioTextView) bindings[2], (ConstraintLayout) bindings[3], (View) bindings[4], (RecyclerView) bindings[5], (ElmerioTextWithIconView) bindings[6], (View) bindings[7]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[7]).setTag(null);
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
    long dirtyFlags = 0;
    // Example: flags 0x1 are copied and zeroed, and 1 & 0x1 is nonzero, so the background runs. A
    // call made while the flags are already 0 leaves actionText untouched.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (((dirtyFlags & 0x1L) != 0)) {

      // The color is looked up from a resource against actionText itself. All other arguments are
      // constants, so every pass applies the same background.
      ViewBindingAdapters.setShapeBackground(this.actionText, ViewDataBinding.getColorFromResource(this.actionText, 2131099886), 0.0f, 0, 50.0f, 0.0f, 0.0f, 0.0f, 0.0f);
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
