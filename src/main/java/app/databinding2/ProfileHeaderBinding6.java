/*
 * Concrete binding over AvatarBinding that exposes eight views of its layout and binds no data.
 * The View constructor maps nine slots, passes slots 1 to 8 to the base in its parameter order,
 * clears the tags on the root and the slot-8 view, then tags the root and calls invalidateAll. The
 * requested pass runs executeBindings, which only zeroes mDirtyFlags, so hasPendingBindings turns
 * false again without any view changing.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProfileHeaderBinding6 extends AvatarBinding {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362817, 1);
    sViewIds.put(2131363878, 2);
    sViewIds.put(2131364166, 3);
    sViewIds.put(2131364152, 4);
    sViewIds.put(2131363874, 5);
    sViewIds.put(2131363989, 6);
    sViewIds.put(2131363909, 7);
  }

  /**
   * Direct constructor with no lookup, tagging or invalidateAll, so the binding starts with
   * mDirtyFlags 0.
   */
  public ProfileHeaderBinding6(DataBindingComponent bindingComponent, View root,
      ShapeableImageView image, ConstraintLayout container, ElmerioTextView title,
      ElmerioTextWithIconView name, ElmerioTextWithIconView oldPrice, ElmerioTextWithIconView avatarView,
      ElmerioTextView subtitleView, ElmerioTextView badgeView) {
    super(bindingComponent, root, image, container, title, name, oldPrice, avatarView, subtitleView, badgeView);
  }

  public ProfileHeaderBinding6(View root) {
    // Nine slots: index 0 for the root and 1 to 8 for the child views, though only 1 to 7 are
    // keyed in sViewIds.
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewIds));
  }

  private ProfileHeaderBinding6(View root, Object[] bindings) {
    // Slot 1 is image, 2 container, 3 title, 4 name, 5 oldPrice, 6 avatarView, 7 subtitleView and
    // 8 badgeView. Slots 4 to 6 share the ElmerioTextWithIconView type, so only their position
    // keeps them apart.
    super(null, root, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextWithIconView) bindings[4], (ElmerioTextWithIconView) bindings[5], (ElmerioTextWithIconView) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[8]).setTag(null);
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

  /**
   * Reads the flags under the same lock writers use, so a concurrent invalidateAll is never missed.
   */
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
    // No bit selects any work, so a plain reset is the whole pass.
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
