/*
 * Binds a store detail screen on CommentsListBinding. It holds a comments list, a swipe-to-refresh
 * root, two text views, a comment-sending cell, a web view and an extra ConstraintLayout kept in
 * its own field. On each pass where bit 1 from invalidateAll is set, the layout and the web view
 * get a shape background in the same resource color. On passes with bit 0 or bit 1 set, both text
 * views are set to null.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public final class StoreDetailBinding extends CommentsListBinding {

  /**
   * Three view ids fill slots 5 to 7; slots 0 to 4 are located without an id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362688, 5);
    sViewsWithIds.put(2131363526, 6);
    sViewsWithIds.put(2131364236, 7);
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public final ConstraintLayout layout;

  public StoreDetailBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
  }

  // Receives the views collected from the root layout.
  private StoreDetailBinding(View root, Object[] bindings) {

    super(null, root, (RecyclerView) bindings[6], (ElmerioSwipeToRefreshLayout) bindings[0], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3], (SendCommentCell) bindings[7], (ElmerioWebView) bindings[1]);
    // Assigned after super returns, because the base constructor call above does not pass this
    // view.
    this.layout = (ConstraintLayout) bindings[4];
    this.layout.setTag(null);
    this.refreshLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // On the first pass 0x2 & 0x2 is non-zero, so both backgrounds are drawn before the texts are
    // set.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingAdapters.setShapeBackground(this.layout, ViewDataBinding.getColorFromResource(this.layout, 2131100976), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
      ViewBindingAdapters.setShapeBackground(this.webView, ViewDataBinding.getColorFromResource(this.webView, 2131100976), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Null empties the text, and this runs on every pass that has bit 0 or bit 1 set.
      TextViewBindingAdapter.setText(this.titleView, (String) null);
      TextViewBindingAdapter.setText(this.subtitleView, (String) null);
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
