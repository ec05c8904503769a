package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import i2.b_2;
import i2.f_2;

/**
 * Pairs a list with its refresh layout; both are final after construction.
 */
public abstract class RefreshListBinding2 extends f_2 {
  public static final int NONE = 0;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final ElmerioSwipeToRefreshLayout refreshLayout;

  public RefreshListBinding2(b_2 _bindingComponent, View _root,
      ConstraintLayout container, RecyclerView recyclerView,
      ElmerioSwipeToRefreshLayout refreshLayout) {
    super(_root, 0, _bindingComponent);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
