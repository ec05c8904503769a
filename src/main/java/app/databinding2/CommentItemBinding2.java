package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Two-text binding with no bound expressions; updates just clear the flags.
 */
public final class CommentItemBinding2 extends TwoTextBinding3 {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The two text views take slots 1 and 2 of the collected array.
    sViewsWithIds.put(2131364026, 1);
    sViewsWithIds.put(2131364027, 2);
  }

  public long mDirtyFlags;

  public CommentItemBinding2(
      i2.b_2 bindingComponent, View root,
      ElmerioTextView title,
      ElmerioTextView description) {

    super(bindingComponent, root, title, description);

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
    synchronized(this) {
      // Clearing is all that is needed, since nothing here reads from the flags.
      mDirtyFlags = 0;
    }
  }

}
