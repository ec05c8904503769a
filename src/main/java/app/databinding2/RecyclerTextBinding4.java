/*
 * Abstract binding for a titled list item that holds a recycler view and a title view. Both
 * inflate methods end in the three-argument form, which inflates recycler_text_item and wraps the
 * root in a RecyclerTextItemBinding.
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

public abstract class RecyclerTextBinding4 extends ViewDataBinding {
    
    public final static int defaultFlags = 0;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    public RecyclerTextBinding4(
        DataBindingComponent bindingComponent,
        View rootView,
        RecyclerView recyclerView,
        ElmerioTextView titleView)
    {
        super(bindingComponent, rootView, defaultFlags);
            this.recyclerView = recyclerView;
            this.titleView = titleView;
    }

    /** Inflates the recycler_text_item layout and binds its views. */
    public static RecyclerTextBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerTextBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters during inflation; attachment happens afterwards
        // and only when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecyclerTextItemBinding(root);
    }
}
