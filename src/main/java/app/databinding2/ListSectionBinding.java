/*
 * Declares the view fields shared by recycler_list bindings (a container, a list and a title) and
 * supplies inflate helpers. Both inflate overloads end in the three-argument one, which inflates
 * the layout without attaching, adds it to the parent when asked, and wraps the root in a
 * RecyclerListBinding that maps and binds the views.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListSectionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout container;

    public final RecyclerView list;

    public final ElmerioTextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListSectionBinding(DataBindingComponent _bindingComponent, View _root,
        ConstraintLayout container, RecyclerView list, ElmerioTextView title) {
      super(_bindingComponent, _root, 0);
      this.container = container;
      this.list = list;
      this.title = title;
    }

    /** Inflates the recycler_list layout and binds its views. */
    public static ListSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what the binding must wrap; parent must be non-null whenever attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecyclerListBinding(root);
    }
}
