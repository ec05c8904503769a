/*
 * Abstract binding base for a titled list, with inflate helpers that return a
 * RecyclerTitleBinding2 built from the inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final RecyclerView recyclerView;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RecyclerTitleBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView, ElmerioTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /** Inflates the recycler_title2 layout and binds its views. */
    public static RecyclerTitleBinding inflate(LayoutInflater inflater) {
        // No parent: the view is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static RecyclerTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps root as the layout itself; addView then needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.recycler_title2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // That class must extend this one for the return to compile.
        return new RecyclerTitleBinding2(root);
    }
}
