/*
 * Binds an inflated arrange-sort view tree to ArrangeTabBinding's view fields. The View
 * constructor maps views into a five-slot array, passes four of them to the parent, clears the
 * root's binding tag and schedules a first pass. There are no variables or observable fields, so
 * each pass only clears dirtyFlags and leaves the views as they are.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.views.arrangeSort.ArrangeTabView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ArrangeSortItemBinding extends ArrangeTabBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131363752, 1);
    VIEW_IDS.put(2131363695, 2);
    VIEW_IDS.put(2131364142, 3);
    VIEW_IDS.put(2131362847, 4);
  }

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
   * 1.
   */
  public long dirtyFlags = -1L;

  public ArrangeSortItemBinding(@NonNull View root) {
    // mapBindings fills slots 1 to 4 by the ids in VIEW_IDS; slot 0 has no entry and is filled
    // from the root's binding tag.
    this(null, root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_IDS));
  }

  private ArrangeSortItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[4], (LinearLayout) bindings[2], (ArrangeTabView) bindings[1], (ElmerioTextView) bindings[3]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
