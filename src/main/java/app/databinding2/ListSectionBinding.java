package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base binding for a list section that only holds the container, list and title views; subclasses
 * supply the flag bookkeeping.
 */
public abstract class ListSectionBinding extends i2.f_2 {
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout container;

    public final RecyclerView list;

    public final ElmerioTextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListSectionBinding(i2.b_2 _bindingComponent, View _root,
        ConstraintLayout container, RecyclerView list, ElmerioTextView title) {
      // Passes 0 as the second argument, so this base registers no observed fields of its own.
      super(_root, 0, _bindingComponent);
      this.container = container;
      this.list = list;
      this.title = title;
    }

}
