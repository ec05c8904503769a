/*
 * Abstract binding base that stores the offer header layout's container and OfferHeader views. A
 * subclass locates both views and passes them to this constructor.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.offerComponents.OfferHeader;

public abstract class OfferHeaderBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout constraintLayout;
    public final OfferHeader offerHeader;

    static {
        DEFAULT_VALUE = 0;
    }

    public OfferHeaderBindingBase(DataBindingComponent _bindingComponent, View _root, ConstraintLayout constraintLayout, OfferHeader offerHeader) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.offerHeader = offerHeader;
    }
}
