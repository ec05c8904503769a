package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public final class EditTextBinding extends SearchFieldBinding {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131364096, 2);
  }

  public EditTextBinding(View root) {
    // The 3 is the number of view slots: root in 0, edit text in 1, the id-mapped view in 2.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewIds));
  }

  // views of the layout are looked up once and handed on from here
  private EditTextBinding(View root, Object[] bindings) {
    // The null last argument leaves that parent field unset, so code reading it must handle null.
    super(root, (ElmerioEditText) bindings[1], (ElmerioTextView) bindings[2], null);
    // All bits start set so the first rebind applies every binding before invalidateAll narrows it to bit 1.
    this.mDirtyFlags = -1L;
    this.searchEditText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    // Links this binding to its root view; this must run before invalidateAll so the scheduled rebind can
    // find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
   * Takes and clears the flags in one locked step, so a change made during drawing is kept for the
   * next pass.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (((dirtyFlags & 0x1L) != 0)) {

      // Draws a 1.5 wide border with corner radius 4 on the search field; colours come from
      // resources.
      ViewBindingAdapters.setShapeBackground(this.searchEditText, ViewDataBinding.getColorFromResource(this.searchEditText, 2131100976), 1.5f, ViewDataBinding.getColorFromResource(this.searchEditText, 2131099825), 4.0f, 0.0f, 0.0f, 0.0f, 0.0f);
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
