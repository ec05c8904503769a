/*
 * Abstract binding base that holds a DateView, its container and a title as final fields, with no
 * bound variables; a subclass must supply the binding methods.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class DateBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final DateView dateView;
    public final ConstraintLayout layout;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public DateBinding(DataBindingComponent _bindingComponent, View _root
        , DateView dateView, ConstraintLayout layout, ElmerioTextView titleText) {
        // No local fields are observed, so values reach these views only through a subclass.
        super(_bindingComponent, _root, 0);
        this.dateView = dateView;
        this.layout = layout;
        this.titleText = titleText;
    }

}
