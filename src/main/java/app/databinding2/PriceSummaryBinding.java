/*
 * Holds final references to the views of a price summary (four PriceView rows, a LinearLayout
 * container and a text label) and inflates the price_summary2 layout into a concrete
 * PriceSummaryBinding2 built from the inflated root. The one-argument inflate passes a null parent
 * and no attach; the three-argument one inflates detached and attaches by hand if asked.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * DataBinding class for a price summary layout.
 */
public abstract class PriceSummaryBinding extends ViewDataBinding {
    public final PriceView subtotal;
    public final PriceView discount;
    public final PriceView shipping;
    public final LinearLayout container;
    public final PriceView total;
    public final ElmerioTextView label;

    public PriceSummaryBinding(DataBindingComponent _bindingComponent, View _root,
            PriceView subtotal, PriceView discount, PriceView shipping, LinearLayout container,
            PriceView total, ElmerioTextView label) {
        super(_bindingComponent, _root, 0);
        this.subtotal = subtotal;
        this.discount = discount;
        this.shipping = shipping;
        this.container = container;
        this.total = total;
        this.label = label;
    }

    public static final int NO_FLAGS = 0;

    /** Inflates the price_summary2 layout and binds its views. */
    public static PriceSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PriceSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is what inflate returns and
        // what the binding is built on.
        View root = inflater.inflate(R.layout.price_summary2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PriceSummaryBinding2(root);
    }
}
