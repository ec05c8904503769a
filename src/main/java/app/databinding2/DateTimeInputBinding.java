package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.timeInputView.TimeView;

/**
 * Abstract binding that only pairs a date view with a time view under one root.
 */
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
        // Both views are stored as given, without null checks.
        super(bindingComponent, root, 0);
        this.dateView = dateView;
        this.timeView = timeView;
    }

}
