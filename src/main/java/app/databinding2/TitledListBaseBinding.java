/*
 * Holds final references to a titled list's root layout, item list and title view. The static
 * inflate builds the titled_list_base layout and returns it wrapped in TitledListBinding as this
 * type. 0 observed local fields are declared to ViewDataBinding.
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

public abstract class TitledListBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView itemList;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView titleView;

    public TitledListBaseBinding(DataBindingComponent bindingComponent, View v, ConstraintLayout rootLayout, RecyclerView itemList, ElmerioTextView titleView) {
        super(bindingComponent, v, 0);
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.titleView = titleView;
    }

    /** Inflates the titled_list_base layout and binds its views. */
    public static TitledListBaseBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes get no layout params and the view
        // stays unattached.
        return inflate(inflater, null, false);
    }

    public static TitledListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the root. When attachToParent is
        // true, addView does the attaching and parent must be non-null.
        View root = inflater.inflate(R.layout.titled_list_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TitledListBinding(root);
    }
}
