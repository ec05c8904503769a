/*
 * Abstract binding for a screen that combines a refreshable list, title and subtitle texts, a
 * comment-entry cell and a web view, keeping a direct reference to each. Its inflate methods build
 * the concrete StoreDetailBinding from the store_detail layout.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CommentsListBinding extends ViewDataBinding {
   public static final int defaultTagIndex = 0;
   public final SendCommentCell commentCell;
   public final RecyclerView recyclerView;
   public final ElmerioSwipeToRefreshLayout refreshLayout;
   public final ElmerioTextView subtitleView;
   public final ElmerioTextView titleView;
   public final ElmerioWebView webView;

   public CommentsListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout, ElmerioTextView titleView, ElmerioTextView subtitleView, SendCommentCell commentCell, ElmerioWebView webView) {
      // A local field count of 0 means this binding watches no observable values.
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.commentCell = commentCell;
      this.webView = webView;
   }

   /** Inflates the store_detail layout and binds its views. */
   public static CommentsListBinding inflate(LayoutInflater inflater) {
      // With no parent, the root's XML layout parameters are not applied until it is added to some
      // container.
      return inflate(inflater, null, false);
   }

   public static CommentsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent without attaching lets the root's layout parameters be generated from it.
      // The addView below attaches only when asked, and a null parent with attachToParent true
      // fails there.
      View root = inflater.inflate(R.layout.store_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new StoreDetailBinding(root);
   }
}
