/*
 * Abstract binding base that stores a primary and a secondary text view, exactly as a subclass
 * constructor passes them in.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TwoTextBindingBase2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ElmerioTextView primaryText;
    public final ElmerioTextView secondaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBindingBase2(DataBindingComponent _bindingComponent, View _root, ElmerioTextView primaryText, ElmerioTextView secondaryText) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
