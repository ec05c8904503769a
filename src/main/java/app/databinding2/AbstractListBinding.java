/*
 * Abstract binding holder for the recycler_text2 layout with a RecyclerView and two text views.
 * Its inflate methods inflate that layout and hand the root to RecyclerTextBinding2, which locates
 * the concrete views.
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

public abstract class AbstractListBinding extends ViewDataBinding {
    public final ElmerioTextView primaryTextView;
    public static final int layoutId = 0;
    public final ElmerioTextView secondaryTextView;
    public final RecyclerView recyclerView;

    public AbstractListBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, ElmerioTextView primaryTextView, ElmerioTextView secondaryTextView) {
        super(bindingComponent, view, 0);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.recyclerView = recyclerView;
    }

    /** Inflates the recycler_text2 layout and binds its views. */
    public static AbstractListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and attached by addView only on request;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.recycler_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The object returned is the RecyclerTextBinding2 subclass, seen by callers only through
        // this abstract type.
        return new RecyclerTextBinding2(root);
    }
}
