package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * View holder for a comment list with refresh, header texts, input cell and web view.
 */
public abstract class CommentsListBinding extends i2.f_2 {
   public static final int defaultTagIndex = 0;
   public final SendCommentCell commentCell;
   public final RecyclerView recyclerView;
   public final ElmerioSwipeToRefreshLayout refreshLayout;
   public final ElmerioTextView subtitleView;
   public final ElmerioTextView titleView;
   public final ElmerioWebView webView;

   /**
    * Title and subtitle are both text views, so argument order decides which field gets which.
    */
   public CommentsListBinding(i2.b_2 bindingComponent, View root, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout, ElmerioTextView titleView, ElmerioTextView subtitleView, SendCommentCell commentCell, ElmerioWebView webView) {
      super(root, 0, bindingComponent);
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.commentCell = commentCell;
      this.webView = webView;
   }
}
