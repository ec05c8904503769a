package app.databinding2;

import android.view.View;

import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.timeInputView.TimeView;
import i2.b_2;
import i2.f_2;

/**
 * Abstract binding that only pairs a date view with a time view under one root.
 */
public abstract class DateTimeInputBinding extends f_2 {

    public static final int NONE;

    public final DateView dateView;

    public final TimeView timeView;

    static {
        NONE = 0;
    }

    public DateTimeInputBinding(b_2 bindingComponent, View root
        , DateView dateView
        , TimeView timeView
    ) {
        // Both views are stored as given, without null checks.
        super(root, 0, bindingComponent);
        this.dateView = dateView;
        this.timeView = timeView;
    }

}
