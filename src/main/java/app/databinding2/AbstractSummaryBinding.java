/*
 * Abstract binding holder for the cart_summary layout with an icon plus title, subtitle and price
 * text views. Inflate creates CartSummaryBinding, whose constructor locates these views and styles
 * the root background.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractSummaryBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final ElmerioIcons iconView;
    public final ElmerioTextView priceView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView titleView;

    /**
     * Keep this parameter order: CartSummaryBinding passes entries of its mapped view array
     * positionally as title, icon, subtitle and price.
     */
    public AbstractSummaryBinding(DataBindingComponent bindingComponent, View view, ElmerioTextView titleView, ElmerioIcons iconView, ElmerioTextView subtitleView, ElmerioTextView priceView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    /** Inflates the cart_summary layout and binds its views. */
    public static AbstractSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added only on request; attachToParent true with a null parent
        // fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.cart_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CartSummaryBinding(root);
    }
}
