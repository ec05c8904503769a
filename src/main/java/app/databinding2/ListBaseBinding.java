package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Wraps a single RecyclerView.
 */
public abstract class ListBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView recyclerView;

    public ListBaseBinding(DataBindingComponent bindingComponent, View v, RecyclerView recyclerView) {
        // Zero observable fields.
        super(v, 0, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
