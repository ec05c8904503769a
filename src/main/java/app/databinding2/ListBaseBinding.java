/*
 * Holds one final reference to a RecyclerView, given by the subclass that maps the layout. 0 is
 * passed to ViewDataBinding as the count of observed local fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView recyclerView;

    public ListBaseBinding(DataBindingComponent bindingComponent, View v, RecyclerView recyclerView) {
        super(bindingComponent, v, 0);
        this.recyclerView = recyclerView;
    }
}
