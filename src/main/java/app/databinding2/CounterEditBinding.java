/*
 * Holds the views of a counter row as public final fields for a subclass to bind: two image
 * buttons, a counter edit field and the root constraint layout. inflate loads the counter_item
 * layout and returns a CounterItemBindingImpl built from the new root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioCounterEditText;

public abstract class CounterEditBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final AppCompatImageView incrementButton;
    public final AppCompatImageView decrementButton;
    public final ElmerioCounterEditText counterEdit;
    public final ConstraintLayout rootLayout;
    public CounterEditBinding(DataBindingComponent component, View view
        , AppCompatImageView incrementButton, AppCompatImageView decrementButton, ElmerioCounterEditText counterEdit, ConstraintLayout rootLayout) {
        // Passes zero as the count of observed local fields, so no field-change listeners are
        // registered.
        super(component, view, 0);
        this.incrementButton = incrementButton;
        this.decrementButton = decrementButton;
        this.counterEdit = counterEdit;
        this.rootLayout = rootLayout;
    }

    /** Inflates the counter_item layout and binds its views. */
    public static CounterEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CounterEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added by hand when requested; passing true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.counter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CounterItemBindingImpl(root);
    }
}
