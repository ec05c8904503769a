/*
 * Abstract base keeping a container, two RecyclerViews and an OfferHeader supplied by a concrete
 * subclass. It registers the root with ViewDataBinding with zero observable fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferHeader;

public abstract class OfferBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ConstraintLayout container;

  public final OfferHeader header;

  public final RecyclerView list1;

  public final RecyclerView list2;

  /**
   * Parameters run container, list1, list2, header. list1 and list2 share a type, so swapping them
   * still compiles.
   */
  public OfferBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout container, RecyclerView list1, RecyclerView list2, OfferHeader header) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.header = header;
    this.list1 = list1;
    this.list2 = list2;
  }
}
