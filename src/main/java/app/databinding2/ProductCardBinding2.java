package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingAdapters.ViewBindingAdapters;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding whose only work is a one-time style on the container, run after construction or a full
 * invalidate.
 */
public final class ProductCardBinding2 extends IconImageBinding {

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
      i2.b_2 bindingComponent, View root,
      ElmerioIcons arrow,
      ShapeableImageView image,
      ConstraintLayout layout,
      ElmerioTextView primaryText,
      ElmerioTextView secondaryText) {

    super(bindingComponent, root, arrow, image, layout, primaryText, secondaryText);

  }

  @Override
  public final void b0() {
    synchronized (this) {
      // Bit 0 is the only flag; it drives the styling in V.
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
      // Flags are copied and cleared under the lock so a concurrent invalidate is kept for the
      // next pass, not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Applies the resolved colours with stroke 1.5 and corner value 8 to the container.
      ViewBindingAdapters.applyStyle(this.container, i2.f_2.Y(this.container, 2131099828), 1.5f, i2.f_2.Y(this.container, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }
  }

}
