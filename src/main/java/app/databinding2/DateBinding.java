package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract holder of a date input, its layout and a title; no observed fields.
 */
public abstract class DateBinding extends i2.f_2 {
    public static final int DEFAULT_FLAGS;
    public final DateView dateView;
    public final ConstraintLayout layout;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public DateBinding(i2.b_2 _bindingComponent, View _root
        , DateView dateView, ConstraintLayout layout, ElmerioTextView titleText) {
        // Zero observed local fields; there are no bound variables to watch.
        super(_root, 0, _bindingComponent);
        this.dateView = dateView;
        this.layout = layout;
        this.titleText = titleText;
    }

}
