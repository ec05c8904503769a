/*
 * Concrete binding for a web view screen, built on WebViewBinding7. The view constructor maps four
 * ids into slots, passes the back icon, the header and the web view up, clears the root's tag,
 * ties itself to the root and marks itself dirty. It binds no variables and observes no fields, so
 * each rebind only clears mDirtyFlags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;

public final class WebViewBinding9 extends WebViewBinding7 {
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids map to slots 1 to 4 of the mapBindings array. Slot 0 is the root.
    sViewsWithIds.put(2131363820, 1);
    sViewsWithIds.put(2131363818, 2);
    sViewsWithIds.put(2131362828, 3);
    sViewsWithIds.put(2131364280, 4);
  }

  public WebViewBinding9(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull ElmerioIcons back, @NonNull ConstraintLayout header, @NonNull ElmerioWebView webViewClient) {
    super(_bindingComponent, _root, back, header, webViewClient);
  }

  public WebViewBinding9(View root) {
    // 5 slots: the root at index 0 and indices 1 to 4 for the ids above.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private WebViewBinding9(View root, Object[] bindings) {
    // Slot 1 must hold the back icon, 2 the header and 3 the web view, matching the base
    // constructor's order. Any other view type throws ClassCastException.
    super(null, root, (ElmerioIcons) bindings[1], (ConstraintLayout) bindings[2], (ElmerioWebView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // The root tag comes before invalidateAll, so the first scheduled rebind belongs to this root.
    setRootTag(root);
    invalidateAll();
  }

  // Clears the dirty flags; this layout has no bound expressions.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used. Any nonzero value keeps hasPendingBindings true until
      // executeBindings clears it.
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
   * Zero until the constructor's invalidateAll. Every access is under synchronized(this).
   */
  public long mDirtyFlags;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that this layout declares no variable with that id.
    return false;
  }
}
