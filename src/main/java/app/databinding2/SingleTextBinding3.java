package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public final class SingleTextBinding3 extends i2.f_2 {
  @NonNull
  public final ElmerioTextView title;

  private SingleTextBinding3(@NonNull View _root, Object[] bindingComponents) {
    super(_root, 0, null);
    // Index 1 is the title and index 0 the root ConstraintLayout, matching the two-slot array
    // built in the public constructor.
    this.title = (ElmerioTextView) bindingComponents[1];
    ((ConstraintLayout) bindingComponents[0]).setTag(null);
    this.title.setTag(null);
    // g0 ties this binding to the root view; b0 then marks everything dirty so the first pass
    // applies the title.
    g0(_root);
    b0();
  }

  public SingleTextBinding3(@NonNull final View _root) {
    this(_root, i2.f_2.d0(_root, 2, null, null));
  }

  // Clears the dirty flags and applies the title text.
  @Override
  public final void V() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Bits 0x1 and 0x2 both cover the title; it is always set to null here since no variable
      // supplies text.
      m7.b_2.R(this.title, null);
    }
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void b0() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    e0();
  }

  // Reports whether a binding is still pending.
  @Override
  public final boolean Z() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Starts all-ones so Z reports pending work before the constructor's b0 narrows it to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
