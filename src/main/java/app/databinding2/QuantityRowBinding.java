package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

import binding.BaseDataBinding;
import binding.BindingComponent;

/**
 * Base binding for a row with a title and a quantity control.
 */
public abstract class QuantityRowBinding extends BaseDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        // Always 0; this class never reads it.
        DEFAULT_VALUE = 0;
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final com.elmerio.views.QuantityItemView quantityView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    public QuantityRowBinding(BindingComponent bindingComponent, View root
        , ConstraintLayout containerLayout
        , QuantityItemView quantityView
        , ElmerioTextView titleView
    ) {
        // Zero observed fields.
        super(root, 0, bindingComponent);
        this.containerLayout = containerLayout;
        this.quantityView = quantityView;
        this.titleView = titleView;
    }

}
