/*
 * Binds an inflated icon-and-text view tree to IconTextBinding7 and styles its root. The View
 * constructor maps three slots, passes the icons and text views to the parent, keeps the root
 * ConstraintLayout in mboundView0 and schedules a pass. That pass gives the root a shape
 * background built from a color resource.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconTextBinding8 extends IconTextBinding7 {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131362847, 1);
    VIEW_IDS.put(2131364026, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so bit 1 reads dirty; the constructor's invalidateAll then sets exactly 1.
   */
  public long dirtyFlags = -1L;

  public IconTextBinding8(@NonNull View root) {
    this(null, root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_IDS));
  }

  private IconTextBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[2]
        );
    // Slot 0 has no VIEW_IDS entry and comes from the root's binding tag.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
    	dirtyFlags = 0;
    }
    // Only invalidateAll or the initial value sets bit 1, so a pass with nothing pending leaves
    // the background untouched.
    if ((flags & 1) != 0) {
      ViewBindingAdapters.setShapeBackground(this.mboundView0,
          ViewDataBinding.getColorFromResource(this.mboundView0, 2131099886), 0.0F, 0, 8.0F,
          0.0F, 0.0F, 0.0F, 0.0F);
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
