/*
 * Binds an inflated date-input view tree to DateBinding's three view fields. The View constructor
 * maps views into a five-slot array by VIEW_IDS, passes slots 1 to 3 to the parent, clears the
 * root's binding tag, registers the binding on the root and schedules a first pass. Binding passes
 * only clear dirtyFlags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class DateInputBinding extends DateBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131364099, 1);
    VIEW_IDS.put(2131362922, 2);
    VIEW_IDS.put(2131362826, 3);
    VIEW_IDS.put(2131362442, 4);
  }

  public long dirtyFlags;

  /**
   * Takes ready views and skips mapping, tag clearing and invalidateAll, so dirtyFlags stays 0 and
   * no pass is pending until invalidateAll is called.
   */
  public DateInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull DateView dateEditText, @NonNull ConstraintLayout dateLabel,
      @NonNull ElmerioTextView title) {
    super(bindingComponent, root, dateEditText, dateLabel, title);
  }

  public DateInputBinding(View root) {
    // Slot 0 has no VIEW_IDS entry and is filled from the root's binding tag.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_IDS));
  }

  private DateInputBinding(View root, Object[] bindings) {
    super(null, root, (DateView) bindings[1], (ConstraintLayout) bindings[2], (ElmerioTextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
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
