/*
 * Binds an inflated list-with-title view tree to RecyclerTitleBinding's list and title fields. The
 * View constructor maps three slots, clears the root's binding tag, registers on the root and
 * schedules a pass. With no variables, each pass only clears dirtyFlags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class RecyclerTitleBinding2 extends RecyclerTitleBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131364099, 1);
    VIEW_IDS.put(2131363407, 2);
  }

  public long dirtyFlags;

  /**
   * Takes ready views and skips mapping, tagging and invalidateAll, leaving dirtyFlags at 0.
   */
  public RecyclerTitleBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull RecyclerView list, @NonNull ElmerioTextView title) {
    super(bindingComponent, root, list, title);
  }

  public RecyclerTitleBinding2(View root) {
    // Slots 1 and 2 come from VIEW_IDS; slot 0, the root, comes from its binding tag.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_IDS));
  }

  private RecyclerTitleBinding2(View root, Object[] bindings) {
    super(null, root, (RecyclerView) bindings[1], (ElmerioTextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings report true until the next pass clears it.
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
