package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioCounterEditText;

import bindingruntime.BaseBinding;
import bindingruntime.BindingComponent;

/**
 * Base class for the counter layout: two buttons around an edit field, with no variables.
 */
public abstract class CounterEditBinding extends BaseBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final AppCompatImageView incrementButton;
    public final AppCompatImageView decrementButton;
    public final ElmerioCounterEditText counterEdit;
    public final ConstraintLayout rootLayout;
    public CounterEditBinding(BindingComponent component, View view
        , AppCompatImageView incrementButton, AppCompatImageView decrementButton, ElmerioCounterEditText counterEdit, ConstraintLayout rootLayout) {
        // No observed fields.
        super(view, 0, component);
        this.incrementButton = incrementButton;
        this.decrementButton = decrementButton;
        this.counterEdit = counterEdit;
        this.rootLayout = rootLayout;
    }
}
