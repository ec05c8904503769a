package app.databinding2;

import androidx.databinding.ViewStubProxy;
import androidx.databinding.ViewDataBinding;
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
 * Concrete host tabs binding; views are pulled from a 15-slot array filled by mapBindings using the id map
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
    this(_root, ViewDataBinding.mapBindings(null, _root, 15, null, sViewsWithIds));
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
        new ViewStubProxy((ViewStub) bindingComponents[9]),
        new ViewStubProxy((ViewStub) bindingComponents[14]));
    // These views are only type-checked; the base binding keeps no field for them.
    FragmentContainerView hostContainer = (FragmentContainerView) bindingComponents[10];
    // A wrong slot number fails here with ClassCastException at inflation.
    Barrier barrier = (Barrier) bindingComponents[4];
    ((ConstraintLayout) bindingComponents[0]).setTag(null);
    // The stubs need their owner set so a binding inflated later reports to this one.
    this.stubFirst.setContainingBinding(this);
    this.stubSecond.setContainingBinding(this);
    // invalidateAll must follow setRootTag so the first rebind runs against the attached root.
    setRootTag(_root);
    invalidateAll();
  }

  // Clears the dirty flags and runs the pending bindings of the inflated stubs.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // getBinding() is null until the stub is inflated, so each stub binding is run only when present.
    ViewDataBinding stubFirstBinding = this.stubFirst.getBinding();
    if (stubFirstBinding != null) {
      stubFirstBinding.executePendingBindings();
    }
    ViewDataBinding stubSecondBinding = this.stubSecond.getBinding();
    if (stubSecondBinding != null) {
      stubSecondBinding.executePendingBindings();
    }
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Reports whether a binding is still pending.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Starts all-ones so Z reports pending work before the constructor's invalidateAll.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
