package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingAdapters.ViewBindingAdapters;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Address form binding; its only bound work is styling the email container once.
 */
public final class EditAddressBinding extends FormFieldBinding2 {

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
   * All bits set until b0 narrows them in the constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public EditAddressBinding(View root) {
    // Eight slots; 0 and 1 are the tagged containers, 2 to 7 are found through sViewsWithIds.
    this(root, i2.f_2.d0(root, 8, null, sViewsWithIds));
  }

  // Receives the views collected from the root layout.
  private EditAddressBinding(View root, Object[] bindings) {

    super(null, root, (ElmerioEditText) bindings[4], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ElmerioTextView) bindings[6], (ElmerioTextWithIconView) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextWithIconView) bindings[7]);
    // Only the two containers carry layout tags to clear.
    this.phoneContainer.setTag(null);
    this.emailContainer.setTag(null);
    g0(root);
    // Invalidating at the end ensures the style is applied after every view is assigned.
    b0();
  }

  @Override
  public final void b0() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    e0();
  }

  @Override
  public final boolean Z() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void V() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Colour argument 0 and stroke 1.5 with a resolved stroke colour and corner value 8.
      ViewBindingAdapters.applyStyle(this.emailContainer, 0, 1.5f, i2.f_2.Y(this.emailContainer, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }
  }

}
