/*
 * Concrete binding for a card list with a sort tab, built only from views the caller already
 * holds. On each dirty pass it gives the inherited layout view a shape background from a color
 * resource, and it binds nothing else.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SortedListBinding extends CardListBinding2 {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131364099, 1);
    VIEW_IDS.put(2131364238, 2);
    VIEW_IDS.put(2131363535, 3);
    VIEW_IDS.put(2131362812, 4);
  }

  public long dirtyFlags;

  /**
   * No mapping, tag clearing or invalidateAll happens here, so dirtyFlags starts at 0 and nothing
   * is drawn until invalidateAll sets it to 1.
   */
  public SortedListBinding(@NonNull View root, @NonNull View view,
      @NonNull ConstraintLayout sort_tab, @NonNull RecyclerView list, @NonNull ElmerioIcons action_icon,
      @NonNull ElmerioTextView title, @Nullable DataBindingComponent bindingComponent) {
    super(root, view, sort_tab, list, action_icon, title, bindingComponent);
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
    long flags;
    synchronized(this) {
      // Taking and clearing the flags under the lock keeps an invalidation that arrives during the
      // pass for the next pass.
      flags = dirtyFlags;
    	dirtyFlags = 0;
    }
    // With flags at 0 the background is left as it is; only bit 1 triggers the restyle.
    if ((flags & 1) != 0) {
      ViewBindingAdapters.setShapeBackground(this.layout,
          ViewDataBinding.getColorFromResource(this.layout, 2131100976), 0.0F, 0, 16.0F,
          0.0F, 0.0F, 0.0F, 0.0F);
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
