/*
 * Binds an address form on FormFieldBinding2: it locates an edit text, two containers and several
 * labels in the inflated layout. On each pass after invalidateAll, it draws a shape background on
 * the email container using a resource color. A single dirty bit drives that styling; no text is
 * bound from data.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class EditAddressBinding extends FormFieldBinding2 {

  /**
   * Maps six view ids to slots 2 to 7; slots 0 and 1, the two containers, are located during
   * mapping without an id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363921, 2);
    sViewsWithIds.put(2131363896, 3);
    sViewsWithIds.put(2131362533, 4);
    sViewsWithIds.put(2131362111, 5);
    sViewsWithIds.put(2131363872, 6);
    sViewsWithIds.put(2131364084, 7);
  }

  /**
   * All bits set until invalidateAll narrows them in the constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public EditAddressBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
  }

  // Receives the views collected from the root layout.
  private EditAddressBinding(View root, Object[] bindings) {

    super(null, root, (ElmerioEditText) bindings[4], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ElmerioTextView) bindings[6], (ElmerioTextWithIconView) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextWithIconView) bindings[7]);
    this.phoneContainer.setTag(null);
    this.emailContainer.setTag(null);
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
      // Clearing inside the lock keeps an invalidateAll that lands during the update from being
      // lost.
      mDirtyFlags = 0;
    }
    // Bit 0 is set by invalidateAll, so the background is applied on the first pass and after each
    // full invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
      // The resource color is resolved against the email container's context each time this block
      // runs.
      ViewBindingAdapters.setShapeBackground(this.emailContainer, 0, 1.5f, ViewDataBinding.getColorFromResource(this.emailContainer, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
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
