package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * DataBinding class for a price summary layout.
 */
public abstract class PriceSummaryBinding extends i2.f_2 {
    /**
     * The fields are final and set once in the constructor, so a binding can never be pointed at
     * other views.
     */
    public final PriceView subtotal;
    public final PriceView discount;
    public final PriceView shipping;
    public final LinearLayout container;
    public final PriceView total;
    public final ElmerioTextView label;

    public PriceSummaryBinding(i2.b_2 _bindingComponent, View _root,
            PriceView subtotal, PriceView discount, PriceView shipping, LinearLayout container,
            PriceView total, ElmerioTextView label) {
        // Passes 0 to the superclass, as every abstract binding here does.
        super(_root, 0, _bindingComponent);
        this.subtotal = subtotal;
        this.discount = discount;
        this.shipping = shipping;
        this.container = container;
        this.total = total;
        this.label = label;
    }

    public static final int NO_FLAGS = 0;
}
