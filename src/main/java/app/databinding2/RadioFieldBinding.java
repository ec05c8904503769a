/*
 * Binds an inflated two-field radio view tree to RadioFieldsBinding and outlines both edit texts.
 * The View constructor maps seven slots, passes slots 3 to 5 to the parent, clears the root's
 * binding tag and schedules a pass. Each dirty pass draws the same shape background on firstText
 * and secondText using a resolved color resource.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.views.widgets.ElmerioEditText;

public final class RadioFieldBinding extends RadioFieldsBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131363495, 3);
    VIEW_IDS.put(2131364006, 4);
    VIEW_IDS.put(2131363035, 5);
    VIEW_IDS.put(2131364167, 6);
  }

  public long dirtyFlags;

  /**
   * Takes ready views and skips mapping, tagging and invalidateAll, so dirtyFlags stays 0 until
   * invalidateAll is called.
   */
  public RadioFieldBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull ElmerioEditText firstText, @NonNull ElmerioEditText secondText,
      @NonNull RadioGroup group) {
    super(bindingComponent, root, firstText, secondText, group);
  }

  public RadioFieldBinding(View root) {
    // VIEW_IDS covers slots 3 to 6; slot 0 comes from the root's binding tag, and slots 1, 2 and 6
    // are not read here.
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, VIEW_IDS));
  }

  private RadioFieldBinding(View root, Object[] bindings) {
    super(null, root, (ElmerioEditText) bindings[3], (ElmerioEditText) bindings[4], (RadioGroup) bindings[5]);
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
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
    	dirtyFlags = 0;
    }
    // Both calls sit under one check, so the two fields are always restyled together.
    if ((flags & 1) != 0) {
      ViewBindingAdapters.setShapeBackground(this.firstText, 0, 1.0F,
          ViewDataBinding.getColorFromResource(this.firstText, 2131099825), 8.0F,
          0.0F, 0.0F, 0.0F, 0.0F);
      ViewBindingAdapters.setShapeBackground(this.secondText, 0, 1.0F,
          ViewDataBinding.getColorFromResource(this.secondText, 2131099825), 8.0F,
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
