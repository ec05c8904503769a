/*
 * Abstract base keeping a container, a RecyclerView and an ElmerioSwipeToRefreshLayout as final
 * fields set by a concrete subclass through the constructor.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
  public static final int NONE = 0;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final ElmerioSwipeToRefreshLayout refreshLayout;

  /**
   * The three parameter types all differ, so a swapped argument fails to compile. Zero observable
   * fields are registered with ViewDataBinding.
   */
  public RefreshListBinding2(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout container, RecyclerView recyclerView,
      ElmerioSwipeToRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
