/*
 * Abstract base storing six views supplied by a concrete subclass: a title, a container, a
 * divider, a RecyclerView, an ElmerioTextWithIconView and a footer. Each is a public final field
 * set once in the constructor.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ProductCardBinding6 extends ViewDataBinding {
  public static final int NONE = 0;

  public final ElmerioTextWithIconView actionText;

  public final ConstraintLayout container;

  public final View divider;

  public final View footer;

  public final RecyclerView recyclerView;

  public final ElmerioTextView title;

  /**
   * ProductDetailBinding2 passes arguments in exactly this order. divider and footer are both
   * plain View, so swapping them compiles.
   */
  public ProductCardBinding6(DataBindingComponent _bindingComponent, View _root,
      ElmerioTextView title, ConstraintLayout container, View divider, RecyclerView recyclerView,
      ElmerioTextWithIconView actionText, View footer) {
    super(_bindingComponent, _root, 0);
    this.actionText = actionText;
    this.container = container;
    this.divider = divider;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.title = title;
  }
}
