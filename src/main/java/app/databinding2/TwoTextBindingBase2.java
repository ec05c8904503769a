package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract holder for two text views; the subclass provides the binding logic.
 */
public abstract class TwoTextBindingBase2 extends i2.f_2 {
    public static final int DEFAULT_VALUE;
    public final ElmerioTextView primaryText;
    public final ElmerioTextView secondaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBindingBase2(i2.b_2 _bindingComponent, View _root, ElmerioTextView primaryText, ElmerioTextView secondaryText) {
        // Passes zero as the second argument, like the sibling bases.
        super(_root, 0, _bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
