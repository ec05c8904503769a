package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import i2.b_2;
import i2.f_2;

/**
 * Gives typed access to a card with a title, a list and an action row; fields are final and filled
 * from the constructor only.
 */
public abstract class ProductCardBinding6 extends f_2 {
  public static final int NONE = 0;

  public final ElmerioTextWithIconView actionText;

  public final ConstraintLayout container;

  public final View divider;

  public final View footer;

  public final RecyclerView recyclerView;

  public final ElmerioTextView title;

  public ProductCardBinding6(b_2 _bindingComponent, View _root,
      ElmerioTextView title, ConstraintLayout container, View divider, RecyclerView recyclerView,
      ElmerioTextWithIconView actionText, View footer) {
    // Constructor argument order differs from field order, so subclasses must pass views in the
    // parameter order shown, not field order.
    super(_root, 0, _bindingComponent);
    this.actionText = actionText;
    this.container = container;
    this.divider = divider;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.title = title;
  }
}
