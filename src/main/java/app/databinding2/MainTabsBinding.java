package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elmerio.features.ralbeZaFragment.views.CustomBackgroundBottomTabsView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Concrete host tabs binding; views are pulled from a 15-slot array filled by d0 using the id map
 * below.
 */
public final class MainTabsBinding extends RalbeZaLayoutBinding {
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each view id maps to its slot in the bindings array; the casts in the private constructor
    // depend on these slots.
    sViewsWithIds.put(2131363033, 1);
    sViewsWithIds.put(2131363820, 2);
    sViewsWithIds.put(2131363818, 3);
    sViewsWithIds.put(2131363819, 4);
    sViewsWithIds.put(2131364164, 5);
    sViewsWithIds.put(2131362265, 6);
    sViewsWithIds.put(2131362218, 7);
    sViewsWithIds.put(2131362064, 8);
    sViewsWithIds.put(2131364252, 9);
    sViewsWithIds.put(2131363125, 10);
    sViewsWithIds.put(2131362135, 11);
    sViewsWithIds.put(2131362160, 12);
    sViewsWithIds.put(2131362220, 13);
    sViewsWithIds.put(2131364253, 14);
  }

  public MainTabsBinding(@NonNull final View _root) {
    // 15 slots: index 0 is the root and 1 to 14 come from the id map.
    this(_root, i2.f_2.d0(_root, 15, null, sViewsWithIds));
  }

  private MainTabsBinding(@NonNull View _root, Object[] bindingComponents) {
    // Slot order differs from the base argument order, e.g. slot 8 is the content container and
    // slots 9 and 14 are the stubs.
    super(null, _root, (FrameLayout) bindingComponents[8],
        (CustomBackgroundBottomTabsView) bindingComponents[11],
        (BottomNavigationView) bindingComponents[12],
        (ElmerioIcons) bindingComponents[7],
        (ElmerioIcons) bindingComponents[13],
        (ElmerioIcons) bindingComponents[6],
        (ConstraintLayout) bindingComponents[1],
        (Toolbar) bindingComponents[3],
        (ConstraintLayout) bindingComponents[2],
        (ElmerioTextView) bindingComponents[5],
        new B.c_2((ViewStub) bindingComponents[9]),
        new B.c_2((ViewStub) bindingComponents[14]));
    // These views are only type-checked; the base binding keeps no field for them.
    FragmentContainerView hostContainer = (FragmentContainerView) bindingComponents[10];
    // A wrong slot number fails here with ClassCastException at inflation.
    Barrier barrier = (Barrier) bindingComponents[4];
    ((ConstraintLayout) bindingComponents[0]).setTag(null);
    // The stubs need their owner set so a binding inflated later reports to this one.
    this.stubFirst.i_2 = this;
    this.stubSecond.i_2 = this;
    // b0 must follow g0 so the first rebind runs against the attached root.
    g0(_root);
    b0();
  }

  // Clears the dirty flags and runs the pending bindings of the inflated stubs.
  @Override
  public final void V() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // f is null until the stub is inflated, so each stub binding is run only when present.
    i2.f_2 stubFirstBinding = (i2.f_2) this.stubFirst.f;
    if (stubFirstBinding != null) {
      stubFirstBinding.W();
    }
    i2.f_2 stubSecondBinding = (i2.f_2) this.stubSecond.f;
    if (stubSecondBinding != null) {
      stubSecondBinding.W();
    }
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void b0() {
    synchronized(this) {
      // 0x1 is the only flag bit this binding uses.
      mDirtyFlags = 0x1L;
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
   * Starts all-ones so Z reports pending work before the constructor's b0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
