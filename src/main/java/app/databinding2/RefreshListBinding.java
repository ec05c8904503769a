/*
 * Binds an inflated swipe-to-refresh list view tree to RecyclerRefreshBinding's list and
 * swipeRefresh fields. The View constructor maps three slots, clears binding tags, registers on
 * the root and schedules a pass. With no variables or observable fields, each pass only clears
 * dirtyFlags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class RefreshListBinding extends RecyclerRefreshBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131363566, 1);
  }

  public long dirtyFlags;

  /**
   * Skips mapping and invalidateAll, so dirtyFlags stays 0.
   */
  public RefreshListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull RecyclerView list, @NonNull ElmerioSwipeToRefreshLayout swipeRefresh) {
    super(bindingComponent, root, list, swipeRefresh);
  }

  public RefreshListBinding(View root) {
    // VIEW_IDS places only the list, in slot 1; slots 0 and 2, the root and the swipe-refresh
    // layout, are filled from binding tags.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_IDS));
  }

  private RefreshListBinding(View root, Object[] bindings) {
    super(null, root, (RecyclerView) bindings[1], (ElmerioSwipeToRefreshLayout) bindings[2]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[2]).setTag(null);
    // Both tagged views have had their binding tags cleared before this binding is recorded on the
    // root.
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
    synchronized(this) {
    	dirtyFlags = 0;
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
