/*
 * Base type for the date_time_input layout binding, holding its date and time views. The static
 * inflate methods inflate the layout, optionally attach it to a parent, and return a
 * DateTimeInputBindingImpl built from the root view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmerio.R;

import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.timeInputView.TimeView;

public abstract class DateTimeInputBinding extends ViewDataBinding {

    public static final int NONE;

    public final DateView dateView;

    public final TimeView timeView;

    static {
        NONE = 0;
    }

    public DateTimeInputBinding(DataBindingComponent bindingComponent, View root
        , DateView dateView
        , TimeView timeView
    ) {
        // The 0 is the local field count passed to ViewDataBinding, so this binding observes no
        // fields.
        super(bindingComponent, root, 0);
        this.dateView = dateView;
        this.timeView = timeView;
    }

    public static DateTimeInputBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the view is created without a parent
        // and addView is never reached.
        return inflate(inflater, null, false);
    }

    public static DateTimeInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. When a parent is given, LayoutInflater still
        // uses it to build the root's layout params, which the addView below then keeps. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.date_time_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DateTimeInputBindingImpl(root);
    }
}
