package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AppPreviewBinding extends HeaderBodyBinding {
  @NonNull
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  @NonNull
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 includes two layouts, placed at child indexes 1 and 2, each with its own layout
    // resource id; both arrays must keep the same order as the names.
    sIncludes.setIncludes(0,
        new String[] {"view_debug", "view_app_preview"},
        new int[] {1, 2},
        new int[] {2131558944, 2131558928});
    // Views with ids but no bound expression, mapped to their index in the bindings array (3 and
    // 4).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362885, 3);
    sViewsWithIds.put(2131363016, 4);
  }

  public AppPreviewBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull TextBinding headerView, @NonNull BodyWidget bodyView,
      @NonNull AppCompatImageView iconImage, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout layoutHeader) {
    super(bindingComponent, root, headerView, bodyView, iconImage, animationView, layoutHeader);
  }

  // Clears the dirty flags and runs the pending bindings of both included layouts.
  @Override
  public final void executeBindings() {
    // Clear the own flags under the lock before running the included bindings, so a change raised
    // during them is kept for the next pass.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    bodyView.executePendingBindings();
    headerView.executePendingBindings();
  }

  // Marks everything dirty, including the included layouts, and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 is the all-dirty bit for this binding; the included layouts are invalidated separately
      // below.
      mDirtyFlags = 0x4L;
    }
    bodyView.invalidateAll();
    headerView.invalidateAll();
    // requestRebind runs after the children are invalidated so the scheduled pass sees all of them dirty.
    requestRebind();
  }

  // Reports whether this binding or one of the included layouts still has work pending.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock; each included binding guards its own flags.
    if (bodyView.hasPendingBindings()) {
      return true;
    }
    if (headerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public long mDirtyFlags;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
