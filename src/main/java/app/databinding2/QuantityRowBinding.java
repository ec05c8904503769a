/*
 * Base binding for a quantity row with a container layout, a quantity view and a title. Its static
 * inflate methods inflate quantity_item and return a QuantityItemBinding built on the new root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class QuantityRowBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final com.elmerio.views.QuantityItemView quantityView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    /**
     * Each parameter has a distinct type, so a wrong argument order is caught by the compiler.
     */
    public QuantityRowBinding(DataBindingComponent bindingComponent, View root
        , ConstraintLayout containerLayout
        , QuantityItemView quantityView
        , ElmerioTextView titleView
    ) {
        // The 0 is the number of observable fields tracked.
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
        this.quantityView = quantityView;
        this.titleView = titleView;
    }

    /** Inflates the quantity_item layout and binds its views. */
    public static QuantityRowBinding inflate(LayoutInflater inflater) {
        // No parent, so the root's XML layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    public static QuantityRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.quantity_item, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        // The binding is built after the optional attach, so the root is already in its parent.
        return new QuantityItemBinding(root);
    }
}
